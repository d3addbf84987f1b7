/*
 * Acts as a chunk sink that copies byte buffers into a file channel, with the running total kept
 * in a shared LongRef so the caller sees the count after each call.
 */
package easy.launcher

import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.jvm.internal.Ref

/** Writes each chunk to [channel], stopping once [limit] bytes have been written in total. */
class ByteLimitedWriter(
    val limit: Long,
    val written: Ref.LongRef,
    val channel: FileChannel
) : (ByteBuffer) -> Unit {
    override fun invoke(chunk: ByteBuffer) {
        val remaining = limit - written.element
        // Example: limit 100, written 90 and a 25-byte chunk give remaining 10, so only 10 bytes
        // are written and the total becomes 100.
        if (remaining < chunk.remaining()) {
            val pos = chunk.position()
            val before = chunk.limit()
            // Narrowing the buffer limit makes the write loop stop after exactly remaining bytes;
            // a remaining of zero writes nothing.
            chunk.limit(pos + remaining.toInt())
            while (chunk.hasRemaining()) {
                channel.write(chunk)
            }
            // Restoring the old limit leaves the unwritten tail in the chunk, with its position
            // just past the bytes that were written.
            chunk.limit(before)
            written.element += remaining
        } else {
            // This local shadows the field, so the total is added through this.written.
            var written = 0L
            while (chunk.hasRemaining()) {
                written += channel.write(chunk)
            }
            this.written.element += written
        }
    }
}
