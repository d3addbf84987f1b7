package easy.launcher

import com.airbnb.lottie.LottieAnimationView

object AnimationHelper {
    /** Lets the listener follow the view's animation. */
    @JvmStatic
    fun bind(view: LottieAnimationView, listener: AnimationStateListener) {
        view.addAnimatorListener(listener)
    }
}
