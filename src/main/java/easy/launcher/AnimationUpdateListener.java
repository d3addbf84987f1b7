package easy.launcher;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity;
import com.google.android.material.card.MaterialCardView;

/**
 * mode decides how target and container are cast, so a mode that does not match the constructor
 * fails with ClassCastException. Modes 0 and 1 come from the first constructor; the second always
 * sets 2.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Object target;
    public final KeyEvent.Callback container;
    public final boolean expanded;

    public AnimationUpdateListener(DTBAdMRAIDBannerController target, ViewGroup container, boolean expanded, int mode) {
        this.mode = mode;
        this.target = target;
        this.container = container;
        this.expanded = expanded;
    }

    public AnimationUpdateListener(MaterialCardView target, boolean expanded, SearchActivity container) {
        this.mode = 2;
        this.target = target;
        this.expanded = expanded;
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object container = this.container;
        boolean expanded = this.expanded;
        Object target = this.target;
        switch (mode) {
            case 0:
                DTBAdMRAIDBannerController.l((DTBAdMRAIDBannerController) target, (ViewGroup) container, expanded, animator);
                break;
            case 1:
                DTBAdMRAIDBannerController.s((DTBAdMRAIDBannerController) target, (ViewGroup) container, expanded, animator);
                break;
            // Every mode other than 0 and 1 lands here. The animated value must be a Float and
            // becomes the card elevation directly.
            default:
                int i = SearchActivity.DEFAULT_POSITION;
                Float f = (Float) animator.getAnimatedValue();
                ((MaterialCardView) target).setCardElevation(f);

                // Example: while expanding, fraction 0 shows backgroundColor, 1 shows
                // highlightBackgroundColor and 0.5 an even mix. Collapsing runs the same path
                // backwards.
                SearchActivity activity = (SearchActivity) container;
                // The blend direction depends on whether the card is expanding or collapsing
                ((MaterialCardView) target).setCardBackgroundColor(
                    ColorUtils.blendArgb(
                        expanded ? ((Number) activity.backgroundColor.getValue()).intValue()
                                : ((Number) activity.highlightBackgroundColor.getValue()).intValue(),
                        expanded ? ((Number) activity.highlightBackgroundColor.getValue()).intValue()
                                : ((Number) activity.backgroundColor.getValue()).intValue(),
                        animator.getAnimatedFraction()
                    )
                );
        }
    }
}
