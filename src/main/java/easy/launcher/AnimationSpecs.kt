/*
 * Picks an animation spec from the interaction that is starting or ending and moves the animatable
 * to its target with it. Three shared specs exist: 120 ms with Easing2.defaultEasing, and 150 ms
 * and 120 ms on the same cubic Bezier curve.
 */
package easy.launcher

object AnimationSpecs {

    val fastSpec = AnimationSpec(
        duration = 120,
        easing = Easing2.defaultEasing
    )

    val mediumSpec = AnimationSpec(
        duration = 150,
        easing = BezierEasing(0.4F, 0.0F, 0.6F, 1.0F)
    )

    val fastEasedSpec = AnimationSpec(
        duration = 120,
        easing = BezierEasing(0.4F, 0.0F, 0.6F, 1.0F)
    )

    /**
     * Animates [animatable] to [to]. The spec is chosen from [nextEasing] when it is set,
     * otherwise from [currentEasing]; without a matching spec the value is snapped.
     */
    suspend fun animateTo(
        animatable: androidx.compose.animation.core.a,
        to: Float,
        currentEasing: Interaction?,
        nextEasing: Interaction?
    ) {
        // A non-null nextEasing always decides. A HoverInteraction there gives fastSpec, and any
        // unlisted type gives no spec even when currentEasing is set.
        val spec: AnimationSpec? = if (nextEasing != null) {
            when (nextEasing) {
                is PressInteraction, is DragInteraction, is HoverInteraction, is FocusInteraction -> fastSpec
                else -> null
            }
        } else {
            when (currentEasing) {
                is PressInteraction, is DragInteraction -> mediumSpec
                is HoverInteraction -> fastEasedSpec
                is FocusInteraction -> mediumSpec
                else -> null
            }
        }
        if (spec != null) {
            animatable.d(AnimatedValue(to), spec)
        } else {
            animatable.g(AnimatedValue(to))
        }
    }
}
