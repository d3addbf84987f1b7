/*
 * Turns each value from a flow into state updates, chosen by kind. Kind 0 applies a predicate from
 * source to two values read from target and stores a Boolean. Kind 1 copies back-gesture progress
 * into a float state. Any other kind keeps the first gesture event, tracks the latest one, and
 * passes an eased, inverted progress to source. The secondary constructor always selects kind 1.
 */
package easy.launcher

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one of three flows, selected by [kind], and writes what it receives into [state].
 */
class AnimationStateCollector(
    val kind: Int,
    val state: MutableState<Any?>,
    val target: Any?,
    val source: Any?
) : FlowCollector<Any?> {
    constructor(source: StateSource, state: MutableState<Any?>, target: FloatState) : this(1, state, target, source)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A false input stores false straight away, without reading source or target.
                val result = if (value as Boolean) {
                    @Suppress("UNCHECKED_CAST")
                    val predicate = (source as StateSource).value as (Any?, Any?) -> Any?
                    val animation = target as androidx.compose.animation.core.h<*, *>
                    predicate(animation.a.a(), animation.d_2.value) as Boolean
                } else {
                    false
                }
                (state as BooleanStateImpl).value = result
            }

            1 -> {
                val event = value as BackGestureEvent
                // Progress is copied only while the list held by source has more than one entry;
                // otherwise the event is dropped and both states stay as they were.
                if (((source as StateSource).value as List<*>).size > 1) {
                    state.value = true
                    (target as FloatStateImpl).setFloatValue(event.progress)
                }
            }

            else -> {
                val event = value as BackGestureEvent
                // state holds the first event of the gesture, and later events never overwrite it.
                if (state.value == null) {
                    state.value = event
                }

                // Update to latest event
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Any?>).value = event
                // The eased fraction is inverted before it is sent, so an eased 0.25 sends 0.75
                // and an eased 1 sends 0.
                val fraction = Defaults2.easing.transform(event.progress)
                @Suppress("UNCHECKED_CAST")
                (source as androidx.compose.animation.core.a<Float, *>).g(1 - fraction)
            }
        }
    }
}
