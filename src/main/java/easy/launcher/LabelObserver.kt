package easy.launcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * A lifecycle observer that SwitchLambda 3 adds to an owner: each time the owner resumes, it logs
 * label and runs action.
 */
class LabelObserver(val kind: Int, val label: String, val action: Function0<*>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Timber.d("$label resumed")
            action.invoke()
        }
    }
}
