package easy.launcher;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Token-bucket style limiter; each permit costs {@link #PERMIT_RESOLUTION} token units.
 */
public final class RateLimiter {

    /**
     * A single permit has a cost of 1000. This allows for limits that are non-integer
     */
    private static final int PERMIT_RESOLUTION = 1000;

    /**
     * Both arguments are scaled by 1000 and truncated; for example, renewRate 2.5 gives mMaxTokens
     * 2500 and mRateThreshold 1250. The bucket starts full.
     */
    public RateLimiter(float renewRate, float initialAvailable) {
        mRenewRate = (int) (initialAvailable * PERMIT_RESOLUTION);
        mMaxTokens = (int) (renewRate * PERMIT_RESOLUTION);
        mRateThreshold = mMaxTokens / 2;
        mTokens.set(mMaxTokens);
    }

    /**
     * Equality ignores the current token count.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RateLimiter) {
            RateLimiter that = (RateLimiter) obj;
            return mMaxTokens == that.mMaxTokens
                    && mRenewRate == that.mRenewRate;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { mMaxTokens, mRenewRate });
    }

    /**
     * Max number of tokens that we can have; also the starting amount.
     */
    public final int mMaxTokens;

    public final int mRenewRate;

    /**
     * Hold on to this value so we don't have to calculate it every time
     */
    public final int mRateThreshold;

    /**
     * The current token count; the only state that changes, updated atomically.
     */
    public final AtomicInteger mTokens = new AtomicInteger();

    public final boolean tryAcquire() {
        while (true) {
            int currentToken = mTokens.get();
            // Only an empty bucket refuses. A remainder below one permit still grants one and is
            // clamped to 0.
            if (currentToken == 0) {
                return false;
            }
            int newToken;
            newToken = currentToken - PERMIT_RESOLUTION;
            // The compare-and-set loop retries on contention, so two callers never spend the same
            // tokens.
            if (mTokens.compareAndSet(currentToken, Math.max(newToken, 0))) {
                return true;
            }
        }
    }
}
