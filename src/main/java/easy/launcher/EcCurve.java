/*
 * Defines a curve over a field whose modulus ORDER is 192 bits wide, with field elements held as
 * six 32-bit words in FieldElement192. The constructor fixes coefficients a and b = 3, the group
 * order and cofactor 1, and coordinate system 2. Points come from CurveGenerator.
 * createLookupTable flattens points into one int array for PrecomputeTask, and randomFieldElement
 * draws elements by rejection sampling.
 */
package easy.launcher;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EcCurve extends AbstractCurve {
    public static final BigInteger ORDER = FieldElement192.Q;
    public static final CurvePoint[] PRECOMP = {new FieldElement192(CurveConstants.PRECOMP_VALUE)};
    /**
     * A single shared instance with null coordinates, so getInfinity returns the same object on
     * every call.
     */
    public final CurveGenerator infinity = new CurveGenerator(this, null, null, 7);

    public EcCurve() {
        super(ORDER);
        this.aCoefficient = new FieldElement192(CurveConstants.A_COEFFICIENT);
        this.bCoefficient = new FieldElement192(BigInteger.valueOf(3L));
        // Group order, separate from the field modulus ORDER that getFieldSize measures. The sign
        // argument 1 reads the decoded bytes as a positive magnitude.
        this.order = new BigInteger(1, HexUtil.decode("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final Curve cloneCurve() {
        return new EcCurve();
    }

    @Override
    public final PointTable createLookupTable(CurvePointPair[] points, int count) {
        // Each point takes 12 words: 6 for x followed by 6 for y.
        int[] table = new int[count * 12];
        // Example: count 3 gives a 36-int table; the second point's x occupies ints 12 to 17 and
        // its y occupies ints 18 to 23.
        int offset = 0;
        for (int index = 0; index < count; index++) {
            CurvePointPair point = points[index];
            // The casts throw ClassCastException for a point whose coordinates are not
            // FieldElement192.
            IntArrays.copy(((FieldElement192) point.xCoord).words, offset, table);
            IntArrays.copy(((FieldElement192) point.yCoord).words, offset + 6, table);
            offset += 12;
        }
        return new PrecomputeTask(this, count, table, 6);
    }

    @Override
    public final CurvePointPair createRawPoint(CurvePoint x, CurvePoint y) {
        return new CurveGenerator(this, x, y, 7);
    }

    @Override
    public final CurvePoint fromBigInteger(BigInteger bigInteger) {
        return new FieldElement192(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public final CurvePointPair getInfinity() {
        return this.infinity;
    }

    @Override
    public final CurvePoint randomFieldElement(SecureRandom secureRandom) {
        int[] words = new int[6];
        do {
            byte[] bytes = new byte[24];
            do {
                secureRandom.nextBytes(bytes);
                ByteUtil.toInts(bytes, words, 6);
            } while (ComposableLambdas.lessThan(words, 6, KeyCodeMapper.PRIME_WORDS) == 0);
        } while (KeyCodeMapper.isZero(words) != 0);
        return new FieldElement192(words);
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        // Accepts only system 2, the one the constructor sets.
        return coordinateSystem == 2;
    }
}
