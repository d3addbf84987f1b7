/*
 * FrameLayout that hosts a GLSurfaceView whose visibility follows the frame's own. invalidate
 * coalesces repeated calls into one Choreographer frame callback. While holding the shared lock,
 * onLayout gives the tile state an initial scale that fits the whole source into the view.
 */
package easy.launcher;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.widget.FrameLayout;

public abstract class MapTileView extends FrameLayout {
    public GLSurfaceView glView;
    public boolean invalidated;
    /**
     * Must be assigned before the first layout, since synchronizing on a null lock throws
     * NullPointerException.
     */
    public Object lock;
    public ViewFrameCallback frameCallback;
    public TileViewState tileState;
    public AnimationStateListener tileLayer;

    public final void updateZoomScale(TileViewState tileState) {
        // Fit the whole tile source into the view when no scale is set yet.
        if (tileState != null && (TileSource) tileState.source != null && !(tileState.scale > 0.0F) && getWidth() != 0) {
            tileState.scale = Math.min((float) getWidth() / ((TileSource) tileState.source).getWidth(), (float) getHeight() / ((TileSource) tileState.source).getHeight());
        }
    }

    public MapTileView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    public void setVisibility(int vis) {
        super.setVisibility(vis);
        // glView must be non-null whenever visibility changes.
        glView.setVisibility(vis);
    }

    @Override
    public final void invalidate() {
        // While invalidated stays true, later calls post nothing, so a burst of calls queues a
        // single callback. super.invalidate is never called.
        if (invalidated) {
            return;
        }
        invalidated = true;
        if (frameCallback == null) {
            // The callback is created on first use and reused afterwards.
            frameCallback = new ViewFrameCallback(this, 0);
        }
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        synchronized (lock) {
            updateZoomScale(tileState);
            return;
        }
    }

    public TileSource getTileSource() {
        // Throws NullPointerException when tileState is unset.
        return (TileSource) this.tileState.source;
    }
}
