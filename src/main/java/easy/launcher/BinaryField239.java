/*
 * Arithmetic on elements of the binary field of 239-bit polynomials, each held as four 64-bit
 * words with the constant coefficient at bit 0 of word 0. Addition is word-wise XOR. Products are
 * formed double-width in eight words by the CurvePoint helpers and then reduced back to four. No
 * method here writes to an existing value array; each result is a new object. Inversion and
 * half-trace are built from repeated squarings and multiplies.
 */
package easy.launcher;

import java.math.BigInteger;

public final class BinaryField239 extends BinaryFieldBase {
    public final long[] value;

    /**
     * Keeps the given array itself, so later writes by the caller change this element.
     */
    public BinaryField239(long[] jArr) {
        super(12);
        this.value = jArr;
    }

    public BinaryField239(BigInteger bigInteger) {
        super(12);
        // Only non-negative integers of at most 239 bits encode an element; null and anything
        // larger or negative are rejected.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 239) {
            throw new IllegalArgumentException("x value invalid for SecT239FieldElement");
        }
        this.value = ComposableLambdas.fromBigInteger(bigInteger, 239);
    }

    @Override
    public final boolean isOne() {
        return PointEncoder.isOne(this.value);
    }

    @Override
    public final CurvePoint add(CurvePoint curvePoint) {
        long[] jArr = this.value;
        long[] jArr2 = ((BinaryField239) curvePoint).value;
        // In characteristic 2, adding coefficients is XOR, so the sum needs no reduction.
        return new BinaryField239(new long[]{jArr[0] ^ jArr2[0], jArr[1] ^ jArr2[1], jArr[2] ^ jArr2[2], jArr[3] ^ jArr2[3]});
    }

    @Override
    public final CurvePoint addOne() {
        long[] jArr = this.value;
        // Adding one flips only the constant coefficient.
        return new BinaryField239(new long[]{jArr[0] ^ 1, jArr[1], jArr[2], jArr[3]});
    }

    @Override
    public final CurvePoint divide(CurvePoint curvePoint) {
        return multiply(curvePoint.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryField239)) {
            return false;
        }
        long[] jArr = this.value;
        return PointEncoder.equal(jArr, ((BinaryField239) obj).value);
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final CurvePoint halfTrace() {
        long[] jArr = new long[4];
        long[] jArr2 = new long[8];
        long[] jArr3 = this.value;
        PointEncoder.copy(jArr3, jArr);
        // Runs 119 times (i9 = 1, 3, …, 237). Each pass squares twice, by bit expansion then
        // reduction, and adds the input x, so after n passes the value is x + x^4 + … + x^(4^n),
        // ending with 120 terms.
        for (int i9 = 1; i9 < 239; i9 += 2) {
            Interleave.expandBits(jArr, jArr2, 4);
            CurvePoint.fieldReduce(jArr2, jArr);
            Interleave.expandBits(jArr, jArr2, 4);
            CurvePoint.fieldReduce(jArr2, jArr);
            jArr[0] = jArr[0] ^ jArr3[0];
            jArr[1] = jArr[1] ^ jArr3[1];
            jArr[2] = jArr[2] ^ jArr3[2];
            jArr[3] = jArr[3] ^ jArr3[3];
        }
        return new BinaryField239(jArr);
    }

    @Override
    public final int hashCode() {
        return OnBackPressedRegistrar.hashOf(this.value, 4) ^ 0x16caffe;
    }

    @Override
    public final CurvePoint invert() {
        long[] jArr = new long[4];
        long[] jArr2 = this.value;
        // Zero has no inverse.
        if (PointEncoder.isZero(jArr2)) {
            throw new IllegalStateException();
        }
        long[] jArr3 = new long[4];
        long[] jArr4 = new long[4];
        // Addition chain for x^(2^239 − 2), the inverse by Fermat's little theorem. The exponents
        // run 2^2−1, 2^3−1, 2^6−1, 2^7−1, 2^14−1, 2^28−1, 2^29−1, 2^58−1, 2^59−1, 2^118−1, 2^119−1
        // and 2^238−1, and the final squaring doubles that to 2^239−2.
        CurvePoint.fieldSquare(jArr2, jArr3);
        CurvePoint.fieldMultiply(jArr3, jArr2, jArr3);
        CurvePoint.fieldSquare(jArr3, jArr3);
        CurvePoint.fieldMultiply(jArr3, jArr2, jArr3);
        CurvePoint.fieldSquareN(jArr3, jArr4, 3);
        CurvePoint.fieldMultiply(jArr4, jArr3, jArr4);
        CurvePoint.fieldSquare(jArr4, jArr4);
        CurvePoint.fieldMultiply(jArr4, jArr2, jArr4);
        CurvePoint.fieldSquareN(jArr4, jArr3, 7);
        CurvePoint.fieldMultiply(jArr3, jArr4, jArr3);
        CurvePoint.fieldSquareN(jArr3, jArr4, 14);
        CurvePoint.fieldMultiply(jArr4, jArr3, jArr4);
        CurvePoint.fieldSquare(jArr4, jArr4);
        CurvePoint.fieldMultiply(jArr4, jArr2, jArr4);
        CurvePoint.fieldSquareN(jArr4, jArr3, 29);
        CurvePoint.fieldMultiply(jArr3, jArr4, jArr3);
        CurvePoint.fieldSquare(jArr3, jArr3);
        CurvePoint.fieldMultiply(jArr3, jArr2, jArr3);
        CurvePoint.fieldSquareN(jArr3, jArr4, 59);
        CurvePoint.fieldMultiply(jArr4, jArr3, jArr4);
        CurvePoint.fieldSquare(jArr4, jArr4);
        CurvePoint.fieldMultiply(jArr4, jArr2, jArr4);
        CurvePoint.fieldSquareN(jArr4, jArr3, 119);
        CurvePoint.fieldMultiply(jArr3, jArr4, jArr3);
        CurvePoint.fieldSquare(jArr3, jArr);
        return new BinaryField239(jArr);
    }

    @Override
    public final boolean isOdd() {
        return (this.value[0] & 1) != 0;
    }

    @Override
    public final boolean isRegular() {
        return true;
    }

    @Override
    public final boolean isZero() {
        return PointEncoder.isZero(this.value);
    }

    @Override
    public final CurvePoint multiply(CurvePoint curvePoint) {
        long[] jArr = this.value;
        long[] jArr2 = ((BinaryField239) curvePoint).value;
        long[] jArr3 = new long[4];
        CurvePoint.fieldMultiply(jArr, jArr2, jArr3);
        return new BinaryField239(jArr3);
    }

    @Override
    public final CurvePoint multiplyAdd(CurvePoint x, CurvePoint y, CurvePoint z) {
        // Delegates; both compute this·x + y·z.
        return multiplyAddAccumulate(x, y, z);
    }

    @Override
    public final CurvePoint multiplyAddAccumulate(CurvePoint x, CurvePoint y, CurvePoint z) {
        // Computes this·x + y·z by summing both products unreduced in eight words and reducing
        // once, instead of reducing each product.
        long[] jArr = ((BinaryField239) x).value;
        long[] jArr2 = ((BinaryField239) y).value;
        long[] jArr3 = ((BinaryField239) z).value;
        long[] jArr4 = new long[8];
        long[] jArr5 = this.value;
        long[] jArr6 = new long[8];
        CurvePoint.multiplyWide(jArr5, jArr, jArr6);
        CurvePoint.addWide(jArr4, jArr6, jArr4);
        long[] jArr7 = new long[8];
        CurvePoint.multiplyWide(jArr2, jArr3, jArr7);
        CurvePoint.addWide(jArr4, jArr7, jArr4);
        long[] jArr8 = new long[4];
        CurvePoint.fieldReduce(jArr4, jArr8);
        return new BinaryField239(jArr8);
    }

    @Override
    public final CurvePoint normalize() {
        return this;
    }

    @Override
    public final CurvePoint squareMod() {
        long[] jArr = new long[4];
        long[] jArr2 = this.value;
        // j2 and j9 join the low halves of the unshuffled words, and j6 and j10 their high halves.
        // The low halves go straight into the result, while the high halves are first multiplied
        // by a fixed sparse polynomial and reduced.
        long u0 = Interleave.unshuffleBits(jArr2[0]);
        long u1 = Interleave.unshuffleBits(jArr2[1]);
        long j2 = (u1 << 32) | (u0 & 4294967295L);
        long j6 = (u1 & (-4294967296L)) | (u0 >>> 32);
        long u2 = Interleave.unshuffleBits(jArr2[2]);
        long u3 = Interleave.unshuffleBits(jArr2[3]);
        long j9 = (u3 << 32) | (u2 & 4294967295L);
        long j10 = (u2 >>> 32) | (u3 & (-4294967296L));
        // j6, j13, j12 and j11 are the four words of (j6 + j10·x^64)·(1 + x^79): x^79 is word 1
        // shifted by 15, so word 1 gets j6 << 15 and word 2 its top 15 bits, j6 >>> 49.
        long j11 = j10 >>> 49;
        long j12 = (j6 >>> 49) | (j10 << 15);
        long j13 = j10 ^ (j6 << 15);
        long[] jArr3 = new long[8];
        // Multiplies that product by x^39 + x^120, XORing shifted copies into the eight-word
        // buffer. i10 >>> 6 picks the word and i10 & 63 the bit shift, so 39 gives word 0 with
        // shift 39 and 120 gives word 1 with shift 56. Java masks shift counts to six bits, so >>>
        // −i12 shifts right by 64 − i12.
        int[] iArr = {39, 120};
        for (int i9 = 0; i9 < 2; i9 += 1) {
            int i10 = iArr[i9];
            int i11 = i10 >>> 6;
            int i12 = i10 & 63;
            int i13 = -i12;
            jArr3[i11] = jArr3[i11] ^ (j6 << i12);
            jArr3[i11 + 1] = jArr3[i11 + 1] ^ ((j13 << i12) | (j6 >>> i13));
            jArr3[i11 + 2] = jArr3[i11 + 2] ^ ((j12 << i12) | (j13 >>> i13));
            jArr3[i11 + 3] = jArr3[i11 + 3] ^ ((j11 << i12) | (j12 >>> i13));
            jArr3[i11 + 4] = jArr3[i11 + 4] ^ (j11 >>> i13);
        }
        CurvePoint.fieldReduce(jArr3, jArr);
        jArr[0] = jArr[0] ^ j2;
        jArr[1] = jArr[1] ^ j9;
        return new BinaryField239(jArr);
    }

    @Override
    public final CurvePoint squareMultiplyAdd(CurvePoint x, CurvePoint y) {
        long[] jArr = ((BinaryField239) x).value;
        long[] jArr2 = ((BinaryField239) y).value;
        long[] jArr3 = new long[8];
        long[] jArr4 = new long[8];
        // Computes this² + x·y. Squaring over GF(2) only spreads bits apart, so expandBits yields
        // the unreduced square directly.
        Interleave.expandBits(this.value, jArr4, 4);
        CurvePoint.addWide(jArr3, jArr4, jArr3);
        long[] jArr5 = new long[8];
        CurvePoint.multiplyWide(jArr, jArr2, jArr5);
        CurvePoint.addWide(jArr3, jArr5, jArr3);
        long[] jArr6 = new long[4];
        CurvePoint.fieldReduce(jArr3, jArr6);
        return new BinaryField239(jArr6);
    }

    @Override
    public final CurvePoint squareN(int k2) {
        // A zero or negative count means no squaring and returns the same object.
        if (k2 < 1) {
            return this;
        }
        long[] jArr = new long[4];
        CurvePoint.fieldSquareN(this.value, jArr, k2);
        return new BinaryField239(jArr);
    }

    @Override
    public final CurvePoint squareOnce() {
        long[] jArr = new long[4];
        CurvePoint.fieldSquare(this.value, jArr);
        return new BinaryField239(jArr);
    }

    @Override
    public final int trace() {
        long[] jArr = this.value;
        // Only three coefficients affect the result: bit 0, bit 81 (word 1 bit 17) and bit 162
        // (word 2 bit 34). It returns their XOR as 0 or 1.
        return 1 & ((int) ((jArr[0] ^ (jArr[1] >>> 17)) ^ (jArr[2] >>> 34)));
    }

    @Override
    public final BigInteger toBigInteger() {
        return PointEncoder.toBigInteger(this.value);
    }
}
