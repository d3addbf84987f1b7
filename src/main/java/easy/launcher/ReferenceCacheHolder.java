/*
 * Creates one process-wide ReferenceCache when the class loads, with a ConcurrentHashMap and a
 * ReferenceQueue. The cache is exposed as the static cache field.
 */
package easy.launcher;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ReferenceCacheHolder {
    public static final ReferenceCache cache;

    static {
        ReferenceCache referenceCache = new ReferenceCache();
        referenceCache.map = new ConcurrentHashMap<>();
        referenceCache.queue = new ReferenceQueue<>();
        cache = referenceCache;
    }
}
