/*
 * Listens to both the animator and the transition for one view, and manages its layer and
 * transition alpha. When an animation starts on a view that has no layer and renders overlapping
 * content, it switches the view to layer type 2. At the end it switches back, and it restores the
 * transition alpha to 1 unless the end reports z. A transition pause stores the view's alpha under
 * a tag, and resume clears that tag.
 */
package easy.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewTransitionListener extends AnimatorListenerAdapter implements TransitionCallbacks {

    public final View view;
    public boolean layerChanged = false;

    @Override
    public final void onTransitionStart(TransitionNode transition) {
    }

    @Override
    public final void onTransitionEnd(TransitionNode transition) {
    }

    @Override
    public final void onTransitionCancel(TransitionNode transition) {
    }

    @Override
    public final void onTransitionPause(TransitionNode transition) {
        View view = this.view;
        // A view whose visibility is not 0 records 0.0 rather than its current transition alpha.
        view.setTag(TransitionIds.transition_pause_alpha, Float.valueOf(view.getVisibility() == 0 ? ViewUtilsCompat.impl.getTransitionAlpha(view) : 0.0f));
    }

    @Override
    public final void onTransitionResume(TransitionNode transition) {
        this.view.setTag(TransitionIds.transition_pause_alpha, null);
    }

    public ViewTransitionListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only the alpha is reset here; the layer is restored in onAnimationEnd, which an Animator
        // also calls after a cancel.
        ViewUtilsCompat.impl.setTransitionAlpha(this.view, 1.0f);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            // layerChanged makes onAnimationEnd reset the layer only when this listener had
            // changed it.
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onTransitionStart(TransitionNode transition, boolean z) {
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        boolean z2 = this.layerChanged;
        View view = this.view;
        if (z2) {
            view.setLayerType(0, null);
        }
        // When z is true, the layer is still restored but the transition alpha is left as it is.
        if (z) {
            return;
        }
        ViewUtilsCompat.impl.setTransitionAlpha(view, 1.0f);
    }
}
