package easy.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The dimmed layer of a spotlight tour: it covers its container in the tour's colour, leaves a
 * hole over the current step's target (grown by shapeAnimator, with the step's ripple run by
 * effectAnimator) and holds the step's view. It takes the taps that fall on it.
 */
public final class SpotlightOverlayView extends FrameLayout {
    public ValueAnimator shapeAnimator;
    public ValueAnimator effectAnimator;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint effectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private TourTransition target;

    public SpotlightOverlayView(Context context, int backgroundColor) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        backgroundPaint.setColor(backgroundColor);
        effectPaint.setColor(Color.WHITE);
        effectPaint.setStyle(Paint.Style.STROKE);
        effectPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Shows transition's hole, growing over duration, its ripple, and its view. */
    public void startTarget(TourTransition transition, long duration) {
        target = transition;
        removeAllViews();
        View overlay = transition.overlay;
        if (overlay != null) {
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            addView(overlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        cancel(shapeAnimator);
        cancel(effectAnimator);
        shapeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        shapeAnimator.setDuration(duration);
        shapeAnimator.addUpdateListener(animation -> invalidate());
        shapeAnimator.start();
        effectAnimator = null;
        if (transition.effect != null) {
            effectAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            effectAnimator.setDuration(duration * 4);
            effectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            effectAnimator.addUpdateListener(animation -> invalidate());
            effectAnimator.start();
        }
        invalidate();
    }

    private static void cancel(ValueAnimator animator) {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        PointF center = null;
        if (target != null) {
            // The step's anchor is in window pixels; this layer may sit lower in the window.
            int[] location = new int[2];
            getLocationInWindow(location);
            center = new PointF(target.anchor.x - location[0], target.anchor.y - location[1]);
            float fraction = shapeAnimator != null ? shapeAnimator.getAnimatedFraction() : 1.0F;
            target.shape.addTo(path, center, fraction);
        }
        canvas.drawPath(path, backgroundPaint);
        if (center != null && target.effect != null && effectAnimator != null) {
            target.effect.draw(canvas, center, target.shape, effectAnimator.getAnimatedFraction(), effectPaint);
        }
    }
}
