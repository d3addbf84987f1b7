/*
 * Holds one ByteBuffer, fixed at construction, as a KoinStarter subtype.
 */
package easy.launcher;

import java.nio.ByteBuffer;

public final class ByteBufferSource extends KoinStarter {
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
