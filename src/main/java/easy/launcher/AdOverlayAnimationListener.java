/*
 * Gives the ad overlay's click handling only after its entry animation has finished. When the
 * animation ends, a click listener is set on the bound ad container and the activity's
 * animationFinished flag is raised; the start and repeat callbacks do nothing.
 */
package easy.launcher;

import android.view.animation.Animation;

import com.ralvolia.core.ads.activity.NativeAdOverlayActivity;

public final class AdOverlayAnimationListener implements Animation.AnimationListener {
    /**
     * Binding that holds the adContainer view which receives the click listener once the animation
     * ends.
     */
    public final OverlayBinding host;
    public final NativeAdOverlayActivity activity;

    public AdOverlayAnimationListener(OverlayBinding host, NativeAdOverlayActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The listener is attached only here, so the container gets this click handler only after
        // the animation ends.
        this.host.adContainer.setOnClickListener(new AdOverlayClickListener(this.activity, 1));
        this.activity.animationFinished = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
