package easy.launcher

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.google.work.TrendingSearchesWorker
import com.ralvolia.feature.search2.suggest.AutocompleteSource
import com.ralvolia.feature.search2.suggest.LinkSource
import com.ralvolia.feature.search2.suggest.RecentSource
import com.ralvolia.feature.search2.suggest.TopicSource
import com.ralvolia.feature.search2.ui.main.SuggestItem
import com.ralvolia.feature.search2.ui.main.deleteSuggestion as deleteRecentQuery
import com.ralvolia.feature.search2.ui.main.saveSuggestion as saveRecentQuery
import com.ralvolia.feature.search2.ui.main.suggestItems
import kotlinx.coroutines.launch

/**
 * Suggestions of the search screen for the current query, from its six providers.
 */
class SearchViewModel2(
    application: Application,
    repository: SponsoredRepository,
) : AndroidViewModel(application) {

    val userExperienceProvider = UserExperienceSource(application)
    val appFeatureProvider = AppFeatureSource(application)
    val linkProvider = LinkSource(repository)
    val topicProvider = TopicSource(repository)
    val recentProvider = RecentSource(application)
    val autocompleteProvider = AutocompleteSource(repository)

    init {
        // The trending topics come from the trending searches the worker stores.
        TrendingSearchesWorker.schedule(application)
    }

    /** The current query; setting it again, even to the same text, reloads the suggestions. */
    val searchOriginsCache = MutableLiveData("")

    val suggestions: LiveData<ResultState<List<SuggestItem>>> = searchOriginsCache.switchMap { query ->
        liveData { suggestItems(query, this@SearchViewModel2) }
    }

    /** Loads the suggestions of [query]; with [force] even when it is the query shown. */
    fun search(query: CharSequence, force: Boolean) {
        val text = query.toString()
        if (force || searchOriginsCache.value != text) {
            searchOriginsCache.value = text
        }
    }

    /** Stores [query] as a recent search. */
    fun saveSuggestion(query: String) {
        viewModelScope.launch { saveRecentQuery(query) }
    }

    /** Removes [query] from the recent searches and reloads the suggestions. */
    fun deleteSuggestion(query: String) {
        viewModelScope.launch { deleteRecentQuery(query) }
    }
}

/** The scope the suggestion states are emitted in. */
typealias FlowBuilderScope = androidx.lifecycle.LiveDataScope<ResultState<List<SuggestItem>>>
