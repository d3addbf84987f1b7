package easy.launcher;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * A spotlight tour: a dimmed layer over container with a hole over each step's target in turn.
 * start() fades the layer in and shows the first step, next() goes to the following step (after
 * the last one it stops), stop() fades the layer out; once it has left the screen the listener's
 * onEnded runs (SpotlightAnimatorListener).
 */
public final class SpotlightTour {
    public final SpotlightOverlayView spotlightView;
    public final TourTransition[] transitions;
    public final long duration;
    public final ViewGroup container;
    public final SpotlightListener listener;

    /** The step shown, -1 before the first. */
    public int current = -1;
    private boolean stopped;
    private ObjectAnimator fadeIn;

    public SpotlightTour(SpotlightOverlayView spotlightView, TourTransition[] transitions, long duration,
                         ViewGroup container, SpotlightListener listener) {
        this.spotlightView = spotlightView;
        this.transitions = transitions;
        this.duration = duration;
        this.container = container;
        this.listener = listener;
    }

    public void start() {
        container.addView(spotlightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fadeIn = ObjectAnimator.ofFloat(spotlightView, View.ALPHA, 0.0F, 1.0F);
        fadeIn.setDuration(duration);
        fadeIn.addListener(new SpotlightAnimatorListener(this, 1));
        fadeIn.start();
    }

    /** Shows step index: its hole, its ripple and its view, then runs its start listener. */
    public void showTarget(int index) {
        if (stopped || index >= transitions.length) {
            return;
        }
        current = index;
        TourTransition transition = transitions[index];
        spotlightView.startTarget(transition, duration);
        Function0 onStarted = transition.listener;
        if (onStarted != null) {
            onStarted.invoke();
        }
    }

    public void next() {
        if (current < 0) {
            return;
        }
        if (current + 1 < transitions.length) {
            showTarget(current + 1);
        } else {
            stop();
        }
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (fadeIn != null) {
            fadeIn.removeAllListeners();
            fadeIn.cancel();
        }
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(spotlightView, View.ALPHA, spotlightView.getAlpha(), 0.0F);
        fadeOut.setDuration(duration);
        fadeOut.addListener(new SpotlightAnimatorListener(this, 0));
        fadeOut.start();
    }
}
