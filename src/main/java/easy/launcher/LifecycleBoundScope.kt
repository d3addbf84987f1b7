/*
 * Ties a coroutine context to a lifecycle. The context is cancelled at creation if the lifecycle
 * is already destroyed, or later when an observed state change finds it destroyed.
 */
package easy.launcher

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

internal class LifecycleBoundScope(private val lifecycle: LifecycleRegistry2,
                          override val coroutineContext: CoroutineContext):
        LifecycleCoroutineScope(),
        LifecycleEventObserver {
    init {
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
       if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
           // The observer is removed before cancelling so no further events reach it.
           lifecycle.removeObserver(this)
           coroutineContext.cancel()
       }
    }

}
