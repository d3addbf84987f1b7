package easy.launcher

import androidx.lifecycle.MutableLiveData

/**
 * The query of the alternate search screen, starting from [SearchDefaults.initial]; the search
 * field's watcher (TaggedWrapper) replaces it as the text changes.
 */
class SearchState(initial: SearchQuery?) : MutableLiveData<SearchQuery?>(initial)

object SearchDefaults {
    /** No query typed yet. */
    @JvmField
    val initial = SearchQuery("")
}
