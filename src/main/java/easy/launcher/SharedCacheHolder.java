/*
 * Holds one BoundedCache, built with 128, shared app-wide through a static field.
 */
package easy.launcher;

public abstract class SharedCacheHolder {
    public static final BoundedCache CACHE = new BoundedCache(128);
}
