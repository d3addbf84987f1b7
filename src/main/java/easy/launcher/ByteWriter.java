package easy.launcher;

import java.nio.ByteBuffer;

/** Receives bytes from a buffer or from a range of an array. */
public abstract class ByteWriter {
    public abstract void writeBuffer(ByteBuffer b);
    /**
     * Implementations must handle both a whole buffer and an array range.
     */
    public abstract void writeBytes(byte[] a, int start, int end);
}
