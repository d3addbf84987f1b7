/*
 * Adds a one-shot observe helper for LiveData.
 */
package easy.launcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LiveDataExtensions {
    /** Delivers the first value only, then stops observing. */
    fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                // The observer is removed before the value is handed on, so a value set from
                // inside the callback never reaches this observer again.
                liveData.removeObserver(this)
                observer.onChanged(value)
            }
        })
    }
}
