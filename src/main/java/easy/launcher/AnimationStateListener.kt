package easy.launcher

import android.animation.Animator
import android.view.View

/**
 * Follows an animation's state for its target. As a Runnable (arg 1) it shows the target view; as
 * the listener of the terms screen animation (arg the WelcomeBinding) it leaves the content fully
 * shown when the animation ends or is cancelled.
 */
class AnimationStateListener(val target: Any, val arg: Any?) : Runnable, Animator.AnimatorListener {

    override fun run() {
        if (arg == 1) (target as View).visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (arg is WelcomeBinding) arg.contentView.alpha = 1f
    }

    override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
