// Stand-in for CameraX (androidx.camera), which is not served here: a camera is a device. Only the members the app calls;
// the zoom state of the stand-in camera.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
