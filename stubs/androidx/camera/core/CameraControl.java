// Stand-in for CameraX (androidx.camera), which is not served here: a camera is a device. Only the members the app calls;
// what the app changes on the bound camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> setZoomRatio(float ratio);

    ListenableFuture<Void> enableTorch(boolean torch);
}
