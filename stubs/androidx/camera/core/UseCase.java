// Stand-in for CameraX (androidx.camera), which is not served here: a camera is a device. Only the members the app calls;
// the base of what a camera is bound to.
package androidx.camera.core;

public abstract class UseCase {
}
