/*
 * Reads big-endian bit fields of 1 to 32 bits from a byte array, most significant bit first,
 * tracking a byte index and a bit offset of 0 to 7 within that byte.
 */
package easy.launcher;

public final class BitReader {
    public final byte[] data;
    public int bitPos;
    public int bytePos;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public final int bitsRemaining() {
        return ((this.data.length - this.bytePos) * 8) - this.bitPos;
    }

    /**
     * Takes the unread low bits of a partly read byte first, then whole bytes, then the top bits
     * of one more byte, shifting each piece in below the earlier ones. Example: with bitPos 3 and
     * count 7, the 5 remaining bits come first and then the top 2 bits of the next byte, which
     * leaves bitPos at 2. A 32-bit read can set the sign bit.
     */
    public final int readBits(int count) {
        if (count <= 0 || count > 32 || count > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(count));
        }
        int bitOffset = this.bitPos;
        int result = 0;
        byte[] bytes = this.data;
        if (bitOffset > 0) {
            int available = 8 - bitOffset;
            int taken = Math.min(count, available);
            int shift = available - taken;
            // The mask keeps only bits inside the byte, which discards the sign extension of a
            // negative byte.
            result = (((255 >> (8 - taken)) << shift) & bytes[this.bytePos]) >> shift;
            count -= taken;
            int newBitPos = this.bitPos + taken;
            this.bitPos = newBitPos;
            if (newBitPos == 8) {
                this.bitPos = 0;
                this.bytePos++;
            }
        }
        if (count > 0) {
            while (count >= 8) {
                int pos = this.bytePos;
                result = (result << 8) | (bytes[pos] & 255);
                this.bytePos = pos + 1;
                count -= 8;
            }
            if (count > 0) {
                int rest = 8 - count;
                result = (result << count) | ((bytes[this.bytePos] & ((255 >> rest) << rest)) >> rest);
                this.bitPos += count;
            }
        }
        return result;
    }

    public BitReader(byte[] data, int bytePos, int bitPos) {
        this.data = data;
        this.bytePos = bytePos;
        this.bitPos = bitPos;
    }
}
