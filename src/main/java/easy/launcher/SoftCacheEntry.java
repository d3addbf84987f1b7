/*
 * Cache value reference backed by a SoftReference. The garbage collector may clear the value under
 * memory pressure and then enqueue this reference on the given queue. It keeps its owning
 * CacheEntry, reports never loading and always active, and ignores new values. copyWith builds a
 * fresh reference for another value, queue or entry.
 */
package easy.launcher;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class SoftCacheEntry extends SoftReference implements CacheValueReference {
    public final CacheEntry entry;

    public SoftCacheEntry(ReferenceQueue referenceQueue, Object obj, CacheEntry cacheEntry) {
        super(obj, referenceQueue);
        this.entry = cacheEntry;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onNewValue(Object obj) {
    }

    @Override
    public CacheValueReference copyWith(ReferenceQueue referenceQueue, Object obj, CacheEntry cacheEntry) {
        return new SoftCacheEntry(referenceQueue, obj, cacheEntry);
    }

    @Override
    public final CacheEntry getEntry() {
        return this.entry;
    }

    @Override
    public final Object getReferent() {
        return get();
    }

    @Override
    public int priority() {
        return 1;
    }
}
