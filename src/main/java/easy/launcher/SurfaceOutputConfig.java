/*
 * Describes an output surface that is either given directly or supplied by a SurfaceSource. It
 * hands that surface out as a pending value: an already-completed one for a plain Surface, and the
 * source's own surfaceFuture otherwise.
 */
package easy.launcher;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutputConfig extends SurfaceHolderBase {

    // 0: source is a Surface, 1: source is a SurfaceSource
    public final int kind;
    public final Object source;

    public SurfaceOutputConfig(Surface surface, Size size, int i) {
        super(size, i);
        this.kind = 0;
        this.source = surface;
    }

    public SurfaceOutputConfig(SurfaceSource surfaceSource, Size size) {
        // A SurfaceSource always passes 34 to the base. The bare Surface constructor instead
        // passes the base's DEFAULT_SIZE with 0.
        super(size, 34);
        this.kind = 1;
        this.source = surfaceSource;
    }

    public SurfaceOutputConfig(Surface surface) {
        super(SurfaceHolderBase.DEFAULT_SIZE, 0);
        this.kind = 0;
        this.source = surface;
    }

    @Override
    public final PendingValue createSurfaceOutput() {
        switch (this.kind) {
            case 0:
                // Only constructors that store a Surface set kind to 0, so this cast matches the
                // stored source.
                return FutureUtils.immediate((Surface) this.source);
            default:
                return ((SurfaceSource) this.source).surfaceFuture;
        }
    }
}
