package easy.launcher.data.mru

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * How often the most-used apps were bound to a resumed home screen. Each bind counts up, and the
 * list is loaded again, so the apps launched while the home screen was away show.
 */
class MruRecents : MutableLiveData<Int>(0) {
    fun bindTo(owner: LifecycleOwner) {
        value = (value ?: 0) + 1
    }
}
