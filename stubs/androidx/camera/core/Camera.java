// Stand-in for CameraX (androidx.camera), which is not served here: a camera is a device. Only the members the app calls;
// a camera bound to a lifecycle.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
