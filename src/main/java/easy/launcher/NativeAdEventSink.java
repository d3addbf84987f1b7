/*
 * Receiver for int-coded events with a Serializable payload, plus a finish signal.
 */
package easy.launcher;

import java.io.Serializable;

public interface NativeAdEventSink {
    void onEvent(int i, Serializable serializable);

    void onFinished();
}
