/*
 * Clears a screen flash: any running animator is cancelled and dropped, then the view's alpha and
 * its flash alpha are both set to 0.
 */
package easy.launcher;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements ScreenFlashClearable {
    public final ScreenFlashView flashView;
    public ValueAnimator animator;

    public ScreenFlashController(ScreenFlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public final void clear() {
        LogUtil.debug("ScreenFlashView", "ScreenFlash#clearScreenFlashUi");
        // The null check lets clear run more than once, or before any animator was assigned.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        ScreenFlashView view = flashView;
        view.setAlpha(0f);
        ScreenFlashView.setFlashAlpha(view, 0f);
    }
}
