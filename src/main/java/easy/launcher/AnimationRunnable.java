/*
 * Reveals a View with a circle that grows from its center when run, but only if the view is
 * attached to a window.
 */
package easy.launcher;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Plays a circular reveal on a View target.
 */
public final class AnimationRunnable implements Runnable {
    public final int id;
    public final Object target;
    public final long duration;

    @Override
    public final void run() {
        // Every id takes the default branch, so id does not change what runs.
        switch (this.id) {
            default:
                View view = (View) this.target;
                // A detached view is left untouched, including its visibility.
                if (view.isAttachedToWindow()) {
                    view.setVisibility(View.VISIBLE);
                    // The radius grows from 0 to the longer side: a 200 by 100 view reveals from
                    // (100, 50) out to a radius of 200.
                    Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, 0.0f, Math.max(view.getWidth(), view.getHeight()));
                    createCircularReveal.setDuration(this.duration);
                    createCircularReveal.start();
                    return;
                }
                return;
        }
    }

    public AnimationRunnable(Object target, long duration, int id) {
        this.id = id;
        this.target = target;
        this.duration = duration;
    }
}
