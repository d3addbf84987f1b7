/*
 * Stateless Marker22 implementation exposed through one shared static instance.
 */
package easy.launcher;

public final class DefaultSingleton implements Marker22 {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
