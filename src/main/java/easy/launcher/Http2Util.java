/*
 * Helpers for reading HTTP/2 frames: the connection preface bytes, a 24-bit length reader, and a
 * padding check that fails with an IOException.
 */
package easy.launcher;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

import okio.BufferedSource;
import okio.ByteString;

public final class Http2Util {
    public static final ByteString CONNECTION_PREFACE = ByteString.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
    public static final Logger LOGGER = Logger.getLogger(Http2.class.getName());

    public static int readMedium(BufferedSource source) {
        // Reads three bytes big-endian as an unsigned 24-bit value; bytes 01 02 03 give 66051.
        int high = ((source.readByte() & 255) << 16) | ((source.readByte() & 255) << 8);
        return (source.readByte() & 255) | high;
    }

    public static int lengthWithoutPadding(int length, byte flags, short padding) {
        int a = length;
        // Flag bit 8 means one byte of the length holds the pad length. Example: length 10 with
        // the flag set and padding 4 gives 10 − 1 − 4 = 5.
        if ((flags & 8) != 0) {
            a = length - 1;
        }
        if (padding <= a) {
            return (short) (a - padding);
        }
        throwIoError("PROTOCOL_ERROR padding %s > remaining length %s", Short.valueOf(padding), Integer.valueOf(a));
        // Never reached: throwIoError always throws.
        throw null;
    }

    public static void throwIoError(String str, Object... objArr) {
        try {
            throw new IOException(String.format(Locale.US, str, objArr));
        } catch (Throwable thrown) {
            // The checked IOException escapes undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
