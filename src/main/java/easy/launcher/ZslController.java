/*
 * At construction, records whether the camera reports capability 4 among its request capabilities
 * and whether ZslDisablerQuirk is registered. It also creates the final frame queue. The remaining
 * fields start out false or null.
 */
package easy.launcher;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;

public final class ZslController {
    public final CameraCharacteristicsWrapper characteristics;
    public boolean isActive;
    public final LifecycleHolder frameQueue;
    public boolean supportsReprocess;
    public ZslBufferHolder zslBuffer;
    public ImageWriter imageWriter;
    public ImageWrapper requestQueue;
    public SurfaceOutputConfig reprocessor;
    public boolean zslDisabled;

    public ZslController(CameraCharacteristicsWrapper cameraCharacteristics) {
        this.isActive = false;
        this.supportsReprocess = false;
        this.zslDisabled = false;
        this.characteristics = cameraCharacteristics;
        // A missing capability array leaves supportsReprocess false.
        int[] capabilities = (int[]) cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean z = false;
        if (capabilities != null) {
            for (int capability : capabilities) {
                // 4: private reprocessing capability
                if (capability == 4) {
                    z = true;
                    break;
                }
            }
        }
        this.supportsReprocess =
                z;
        // True whenever the quirk registry holds a ZslDisablerQuirk entry, regardless of the
        // capability check above.
        this.zslDisabled = QuirkRegistry.quirks.get(ZslDisablerQuirk.class) != null;
        // Created once per controller; the field is final, so the same queue object is kept for
        // the controller's lifetime.
        this.frameQueue =
                new LifecycleHolder(new SizedHolder(7));
    }

}
