// Stand-in for CameraX (androidx.camera), which is not served here: a camera is a device. Only the members the app calls;
// binds the stand-in camera: a zoom range of 1x to 8x that setZoomRatio moves within (ratios outside
// it fail, as CameraX's do) and whose state is published as LiveData, and a torch.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 8f;

    private StandInCamera bound;

    private ProcessCameraProvider() {
    }

    /**
     * The future is already resolved here, unlike CameraX, which completes it only after it has
     * initialized.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(new ProcessCameraProvider());
        return future;
    }

    /**
     * The owner, selector and use cases are ignored, and one camera is returned until unbindAll;
     * CameraX binds the use cases to the owner's lifecycle, on the camera the selector picks.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (bound == null) {
            bound = new StandInCamera();
        }
        return bound;
    }

    public void unbindAll() {
        bound = null;
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }

        @Override
        public float getLinearZoom() {
            return (ratio - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM);
        }
    }

    private static final class StandInCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));
        private boolean torch;

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public boolean hasFlashUnit() {
            // Always true here, whatever the device; CameraX reports whether the bound camera has
            // a flash.
            return true;
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            ResolvableFuture<Void> future = ResolvableFuture.create();
            if (ratio < MIN_ZOOM || ratio > MAX_ZOOM) {
                future.setException(new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range [" + MIN_ZOOM + " , " + MAX_ZOOM + "]"));
                return future;
            }
            zoomState.postValue(new Zoom(ratio));
            future.set(null);
            return future;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            this.torch = torch;
            ResolvableFuture<Void> future = ResolvableFuture.create();
            future.set(null);
            return future;
        }
    }
}
