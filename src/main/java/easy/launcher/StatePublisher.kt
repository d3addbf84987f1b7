package easy.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the list a paged screen shows: current() is what is published, publish replaces it.
 */
class StatePublisher<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<T> get() = state

    fun current(): T = state.value

    fun publish(value: T) {
        state.value = value
    }
}
