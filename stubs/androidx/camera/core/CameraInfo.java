// Stand-in for CameraX (androidx.camera), which is not served here: a camera is a device. Only the members the app calls;
// what the app reads of the bound camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    boolean hasFlashUnit();
}
