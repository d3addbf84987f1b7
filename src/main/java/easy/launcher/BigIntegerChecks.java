/*
 * Shared BigInteger constants and an argument check that accepts only integers of 2 or more.
 */
package easy.launcher;

import java.math.BigInteger;

public abstract class BigIntegerChecks {
    public static final BigInteger ONE = BigInteger.valueOf(1L);
    public static final BigInteger TWO = BigInteger.valueOf(2L);

    static {
        BigInteger.valueOf(3L);
    }

    public static void checkCandidate(BigInteger candidate) {
        // signum() < 1 rejects zero and negatives, and bitLength() < 2 rejects 1 (bit length 1),
        // so 2 (bit length 2) is the smallest value that passes.
        if (candidate == null || candidate.signum() < 1 || candidate.bitLength() < 2) {
            throw new IllegalArgumentException("'candidate' must be non-null and >= 2");
        }
    }
}
