/*
 * Frees one SurfaceTexture and its Surface when a frame event arrives. It then lowers the owning
 * renderer's active count and lets the renderer release itself if it is idle.
 */
package easy.launcher;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaseConsumer implements Consumer2 {
    public final FrameRenderer owner;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaseConsumer(FrameRenderer owner, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        FrameEvent frameEvent = (FrameEvent) obj;
        FrameRenderer frameRenderer = this.owner;
        // getClass() is used here only to force a NullPointerException when owner is null, before
        // anything is released.
        frameRenderer.getClass();
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The listener is cleared first, so the texture stops delivering frame callbacks before it
        // is released.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // The count drops before releaseIfIdle is called, so that call already sees this surface
        // as gone.
        frameRenderer.activeCount--;
        frameRenderer.releaseIfIdle();
    }
}
