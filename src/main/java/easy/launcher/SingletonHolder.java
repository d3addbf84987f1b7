/*
 * Exposes one shared instance and a mutable static counter that starts at zero.
 */
package easy.launcher;

public final class SingletonHolder implements InstanceMarker {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public static int instanceCount = 0;
}
