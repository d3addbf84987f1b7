/*
 * Immutable AlgorithmParameterSpec holding a prime and a generator as BigIntegers; the constructor
 * takes the prime first.
 */
package easy.launcher;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

public final class DhParameterSpec implements AlgorithmParameterSpec {
    public final BigInteger generator;
    public final BigInteger prime;

    public DhParameterSpec(BigInteger bigInteger, BigInteger bigInteger2) {
        this.prime = bigInteger;
        this.generator = bigInteger2;
    }
}
