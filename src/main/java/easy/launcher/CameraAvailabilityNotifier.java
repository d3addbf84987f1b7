/*
 * Runnable that reports one camera id to the callback held by a CameraCallbackHolder: mode 0
 * reports it available and any other mode reports it unavailable.
 */
package easy.launcher;

public final class CameraAvailabilityNotifier implements Runnable {
    public final int mode;
    public final CameraCallbackHolder callbackHolder;
    public final String cameraId;

    public CameraAvailabilityNotifier(CameraCallbackHolder holder, String str, int i) {
        this.mode = i;
        this.callbackHolder = holder;
        this.cameraId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The callback is read from the holder at run time, not at construction, so a
                // callback swapped in meanwhile is the one notified.
                this.callbackHolder.callback.onCameraAvailable(this.cameraId);
                break;
            default:
                this.callbackHolder.callback.onCameraUnavailable(this.cameraId);
                break;
        }
    }
}
