/*
 * Holds its own 32-byte copy of a key read from a larger array at an offset.
 */
package easy.launcher;

public final class ByteKeyHolder extends BooleanProperty {
    public final byte[] key = new byte[32];

    public ByteKeyHolder(byte[] key, int off) {
        super(false);
        // Copies exactly 32 bytes from off, so the source needs at least off + 32 bytes or
        // arraycopy throws.
        System.arraycopy(key, off, this.key, 0, 32);
    }
}
