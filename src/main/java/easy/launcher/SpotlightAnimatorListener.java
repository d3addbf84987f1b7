/*
 * Animator listener for a SpotlightTour, with kind choosing its role. Kind 1 reports the start of
 * its animation to the tour's listener, and other kinds defer to the adapter's default. When an
 * animation ends, kind 0 tears down the spotlight overlay and reports the end, and every other
 * kind, kind 1 included, calls showTarget with 0.
 */
package easy.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class SpotlightAnimatorListener extends AnimatorListenerAdapter {
    public final SpotlightTour overlay;
    public final int kind;

    public SpotlightAnimatorListener(SpotlightTour overlay, int kind) {
        super();
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1:
                // The tour's listener may be null, in which case nothing is reported.
                SpotlightListener var = overlay.listener;
                if (var != null) {
                    var.onStarted();
                }
                break;
            default:
                super.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                SpotlightTour overlay = this.overlay;
                SpotlightOverlayView spotlight = overlay.spotlightView;
                Animator animator;
                ValueAnimator valueAnimator;
                // Each of the two animators is detached in the same order, removing listeners,
                // then update listeners, then cancelling. Removing listeners first means the
                // cancel calls no listener callbacks during this teardown.
                animator = spotlight.effectAnimator;
                if (animator != null) {
                    animator.removeAllListeners();
                }
                valueAnimator = spotlight.effectAnimator;
                if (valueAnimator != null) {
                    valueAnimator.removeAllUpdateListeners();
                }
                valueAnimator = spotlight.effectAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                // The field is cleared so the view keeps no reference to the cancelled animator;
                // the shape animator below is handled the same way.
                spotlight.effectAnimator = null;
                animator = spotlight.shapeAnimator;
                if (animator != null) {
                    animator.removeAllListeners();
                }
                valueAnimator = spotlight.shapeAnimator;
                if (valueAnimator != null) {
                    valueAnimator.removeAllUpdateListeners();
                }
                valueAnimator = spotlight.shapeAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                spotlight.shapeAnimator = null;
                // Child views are removed before the overlay itself leaves the container, and the
                // listener hears onEnded only after both steps.
                spotlight.removeAllViews();
                overlay.container.removeView(overlay.spotlightView);
                SpotlightListener var5 = overlay.listener;
                if (var5 != null) {
                    var5.onEnded();
                }
                break;
            }
            default:
                // Every kind other than 0 ends by calling showTarget with 0.
                overlay.showTarget(0);
        }
    }
}
