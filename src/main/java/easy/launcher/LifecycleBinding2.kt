/*
 * Attaches a StateObserver to a LifecycleRegistry2 and pairs it with a DispatchQueue. If the
 * lifecycle is already DESTROYED on construction, the job is cancelled and dispose runs at once
 * instead, so the observer is never added, the queue is marked finished and then drained.
 */
package easy.launcher

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job

class LifecycleBinding2(
    @JvmField val lifecycle: LifecycleRegistry2,
    @JvmField val minState: Lifecycle.State,
    @JvmField val callback: DispatchQueue,
    job: Job,
) {
    @JvmField val observer = StateObserver(2,this, job)

    init {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            job.cancel()
            dispose()
        } else {
            lifecycle.addObserver(observer)
        }
    }

    fun dispose() {
        lifecycle.removeObserver(observer)
        callback.finished = true
        callback.drainQueue()
    }
}
