package easy.launcher

import androidx.lifecycle.MutableLiveData

/** The query of the alternate search screen, starting from [SearchDefaults.initial]. */
class SearchState(initial: String) : MutableLiveData<String>(initial)

object SearchDefaults {
    /** No query typed yet. */
    const val initial = ""
}
