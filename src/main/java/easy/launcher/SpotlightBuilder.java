package easy.launcher;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds a spotlight tour: its dim colour, the length of its animations, the view it covers (the
 * activity's decor view when none is given), its steps and its listener.
 */
public final class SpotlightBuilder {
    public final Context context;
    public int highlightColor = 0x99000000;
    public long duration = 300L;
    public ViewGroup root;
    public TourTransition[] transitions = new TourTransition[0];
    public SpotlightListener onCompleteListener;

    public SpotlightBuilder(Context context) {
        this.context = context;
    }

    public SpotlightTour create() {
        ViewGroup container = root != null ? root : (ViewGroup) ((Activity) context).getWindow().getDecorView();
        SpotlightOverlayView overlay = new SpotlightOverlayView(context, highlightColor);
        return new SpotlightTour(overlay, transitions, duration, container, onCompleteListener);
    }
}
