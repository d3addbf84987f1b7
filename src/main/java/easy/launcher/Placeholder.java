/*
 * Marker interface that declares no methods.
 */
package easy.launcher;

public interface Placeholder {
}
