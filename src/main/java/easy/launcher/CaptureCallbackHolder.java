/*
 * Keeps a camera2 CaptureCallback for CaptureCallbackBase; the constructor rejects null with a
 * NullPointerException, so captureCallback is never null afterwards.
 */
package easy.launcher;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackHolder extends CaptureCallbackBase {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback != null) {
            this.captureCallback = captureCallback;
        } else {
            throw new NullPointerException("captureCallback is null");
        }
    }
}
