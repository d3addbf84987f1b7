/*
 * Wraps an okio Buffer, forwarding each byte write to it while counting the bytes down from a
 * starting limit in remaining and totalling them in written.
 */
package easy.launcher;

import okio.Buffer;

public final class LimitedBufferWriter {

    public final Buffer buffer;

    public int remaining;

    public int written;


    public LimitedBufferWriter(Buffer buffer, int limit) {

        this.buffer = buffer;

        this.remaining = limit;
    }


    public final void write(byte[] data, int offset, int length) {

        buffer.write(data, offset, length);

        remaining -= length;

        written += length;
    }
}
