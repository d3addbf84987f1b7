package easy.launcher;

import android.graphics.PointF;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * One step of a spotlight tour: the hole's centre (in window pixels) and shape, its ripple (or
 * null), the view shown over the dim while the step lasts, and what runs when the step starts.
 */
public final class TourTransition {
    public final PointF anchor;
    public final SizeSpec shape;
    public final Radius effect;
    public final View overlay;
    public final Function0 listener;

    public TourTransition(PointF anchor, SizeSpec shape, Radius effect, View overlay, Function0 listener) {
        this.anchor = anchor;
        this.shape = shape;
        this.effect = effect;
        this.overlay = overlay;
        this.listener = listener;
    }
}
