/*
 * Defines a prime-field elliptic curve with coefficient a of zero, b of seven and cofactor one,
 * holding field elements as eight 32-bit words; it builds points, packs them into flat tables and
 * draws random field elements.
 */
package easy.launcher;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class PrimeFieldCurve extends AbstractCurve {

    public static final BigInteger ORDER = FieldElement.Q;

    public static final CurvePoint[] PRECOMPUTED = {new FieldElement(CurveConstants.ONE)};

    /**
     * A point with null coordinates; getInfinity returns this same object, so it stands for the
     * point at infinity.
     */
    public final CurveGenerator generator = new CurveGenerator(this, null, null, 11);

    public PrimeFieldCurve() {
        super(ORDER);
        BigInteger zero = CurveConstants.ZERO;
        this.coefA = new FieldElement(zero);
        BigInteger bigIntegerValueOf2 = BigInteger.valueOf(7L);
        this.coefB = new FieldElement(bigIntegerValueOf2);
        this.order = new BigInteger(1, HexUtil.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
        this.cofactor = BigInteger.valueOf(1L);
        // Coordinate system 2 is the only one supportsCoordinate accepts.
        this.coordinateSystem = 2;
    }

    @Override
    public final CurvePointPair createPoint(CurvePoint curvePoint, CurvePoint curvePoint2) {
        return new CurveGenerator(this, curvePoint, curvePoint2, 11);
    }

    @Override
    public final Curve newInstance() {
        return new PrimeFieldCurve();
    }

    @Override
    public final PointTable normalizeAll(CurvePointPair[] source, int offset) {
        // Each point takes 16 ints: 8 for x, then 8 for y.
        int[] iArr = new int[offset * 16];
        // i2 is the write position, and offset counts points: 3 points fill 48 ints, with the
        // second point's x at 16..23 and its y at 24..31.
        int i2 = 0;
        for (int i3 = 0; i3 < offset; i3++) {
            CurvePointPair curvePointPair = source[i3];
            PointEncoder.copy(((FieldElement) curvePointPair.x).words, i2, iArr);
            PointEncoder.copy(((FieldElement) curvePointPair.y).words, i2 + 8, iArr);
            i2 += 16;
        }
        return new PrecomputeTask(this, offset, iArr, 10);
    }

    @Override
    public final CurvePoint fromBigInteger(BigInteger x2) {
        return new FieldElement(x2);
    }

    @Override
    public final int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public final CurvePointPair getInfinity() {
        return this.generator;
    }

    @Override
    public final boolean supportsCoordinate(int coord) {
        return coord == 2;
    }

    @Override
    public final CurvePoint randomFieldElement(SecureRandom random) {
        int[] iArr = new int[8];
        // Rejection sampling: 32 random bytes fill 8 ints and are redrawn while
        // ComposableLambdas.lessThan against PRIME_WORDS returns 0; a draw is kept only when
        // ModularArithmetic.isZero returns 0, otherwise the outer loop starts over with a fresh
        // buffer.
        while (true) {
            byte[] bArr = new byte[32];
            do {
                random.nextBytes(bArr);
                ByteUtil.toInts(bArr, iArr, 8);
            } while (ComposableLambdas.lessThan(iArr, 8, ModularArithmetic.PRIME_WORDS) == 0);
            if (ModularArithmetic.isZero(iArr) == 0) {
                return new FieldElement(iArr);
            }
        }
    }
}
