/*
 * Two checks. One tests whether both sides of a SizePair are wider than 100; the other tests
 * whether a cache directory holds fewer than 800 entries, recounting only now and then under
 * CacheState.lock.
 */
package easy.launcher;

import android.os.SystemClock;

public final class ImageSizePolicy extends ComposableLambdas {
    @Override
    public final boolean isLargeEnough(SizePair sizePair) {
        SampleRate first = sizePair.first;
        // A side that is not a SizeSpec counts as Integer.MAX_VALUE and passes, while a SizeSpec
        // of width 100 fails and one of 101 passes.
        int width = first instanceof SizeSpec ? ((SizeSpec) first).w : Integer.MAX_VALUE;
        if (width <= 100) {
            return false;
        }
        SampleRate second = sizePair.second;
        int width2 = second instanceof SizeSpec ? ((SizeSpec) second).w : Integer.MAX_VALUE;
        return width2 > 100;
    }

    @Override
    public final boolean isCacheUnderLimit() {
        boolean underLimit;
        synchronized (CacheState.lock) {
            // Recount the directory after 30 calls or once 30 seconds have passed.
            if (CacheState.checkCount++ >= 30 || SystemClock.uptimeMillis() > CacheState.lastCheckTime + 30000) {
                CacheState.checkCount = 0;
                CacheState.lastCheckTime = SystemClock.uptimeMillis();
                String[] entries = CacheState.directory.list();
                // A null from list(), as for a missing directory, counts as zero entries.
                CacheState.underLimit = (entries == null ? new String[0] : entries).length < 800;
            }
            // Between recounts, the value stored by the last recount is returned.
            underLimit = CacheState.underLimit;
        }
        return underLimit;
    }
}
