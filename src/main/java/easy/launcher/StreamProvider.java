/*
 * Holds either a SecureRandom or a stream opened for a URL under AccessController.doPrivileged,
 * and hands out length-bounded StreamReaders over that source. The constructor used sets mode
 * once.
 */
package easy.launcher;

import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.SecureRandom;

public final class StreamProvider {

    public final Object source;
    public final int mode;

    public StreamProvider(URL url) {
        this.mode = 1;
        this.source = (InputStream) AccessController.doPrivileged(new PrivilegedCall(2, url));
    }

    public StreamProvider(SecureRandom random) {
        this.mode = 0;
        this.source = random;
    }

    // Mode 0 reads from a SecureRandom, mode 1 from the stream opened for a URL.
    public final ByteSource createStream(int length) {
        switch (this.mode) {
            case 0:
                return new StreamReader(this, length);
            default:
                // The extra byte argument selects the StreamReader overload used for URL streams.
                return new StreamReader(this, length, (byte) 0);
        }
    }
}
