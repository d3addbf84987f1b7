package easy.launcher;

import android.graphics.PointF;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Builds one tour step. */
public final class TransitionBuilder {
    public PointF origin = new PointF(0.0F, 0.0F);
    public View spotlight;
    public SizeSpec shape = new SpotlightCircle(0.0F, 4);
    public Radius radius;
    public Function0 listener;

    /** Centres the step's hole on view, as it is placed in the window now. */
    public void setTarget(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        origin = new PointF(location[0] + view.getWidth() / 2.0F, location[1] + view.getHeight() / 2.0F);
    }

    public TourTransition build() {
        return new TourTransition(origin, shape, radius, spotlight, listener);
    }
}
