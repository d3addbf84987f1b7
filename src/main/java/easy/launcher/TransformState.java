/*
 * Mutable holder of 2D transform values (translation, rotation, scale, pivot and camera distance)
 * plus a start time. New instances get scale 1, camera distance 8 and the start time from
 * TransformDefaults, and every other field is zero.
 */
package easy.launcher;

public final class TransformState {
    public float cameraDistance;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public long startTime;
    public float translationX;
    public float translationY;

    public TransformState() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.cameraDistance = 8.0f;
        // Touches TransformDefaults before its start time is read.
        int defaultValue = TransformDefaults.DEFAULT_VALUE;
        this.startTime = TransformDefaults.DEFAULT_START_TIME;
    }
}
