/*
 * Implemented by types that hand back their BinderLike renderer.
 */
package easy.launcher;

public interface HasRenderer {
     BinderLike getRenderer();
}
