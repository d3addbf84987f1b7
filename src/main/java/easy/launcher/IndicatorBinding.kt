package easy.launcher

import android.animation.ValueAnimator

/**
 * What SwitchLambda 4 updates: an indicator, animated while its state is active, and the listener
 * it reports to.
 */
class IndicatorBinding(val indicator: Indicator) {
    var listener: CallbackPair? = null

    /** An indicator whose animator runs it towards target. */
    class Indicator(val animator: ValueAnimator, val target: Float) {
        /** Runs the animator to value, repeating it times more. */
        fun animateTo(times: Int, value: Float) {
            animator.setFloatValues(value)
            animator.repeatCount = times
            animator.start()
        }
    }
}

/** Whether an indicator is active (SwitchLambda 4). */
data class IndicatorState(val active: Boolean)

/** The two callbacks of an indicator's listener (SwitchLambda 4), with its kind and flag. */
class CallbackPair(val first: Function1<*, *>, val kind: Int, val second: Function1<*, *>, val flag: Boolean)
