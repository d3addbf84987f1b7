package easy.launcher;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import androidx.core.graphics.ColorUtils;

import com.ralvolia.feature.search2_alt.ui.main.SearchActivity;
import com.google.android.material.card.MaterialCardView;

/**
 * mode decides how target and container are cast. The constructor sets 2: the alternate search
 * screen's card elevation and colour.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Object target;
    public final KeyEvent.Callback container;
    public final boolean expanded;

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
            // The animated value must be a Float and becomes the card elevation directly.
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
                    ColorUtils.blendARGB(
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
