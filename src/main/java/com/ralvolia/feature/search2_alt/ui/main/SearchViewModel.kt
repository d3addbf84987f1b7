package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.search2.suggest.AutocompleteSource
import com.ralvolia.feature.search2.suggest.LinkSource
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import com.ralvolia.feature.search2.suggest.TopicSource
import com.ralvolia.feature.search2.ui.main.SuggestItem as Suggest
import easy.launcher.AppFeatureSource
import easy.launcher.AppViewModel
import easy.launcher.SearchResult
import easy.launcher.SearchDefaults
import easy.launcher.SearchQuery
import easy.launcher.SearchState
import easy.launcher.SponsoredRepository
import easy.launcher.UserExperienceSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchViewModel(
    application: Application,
    remote: SponsoredRepository
) : AppViewModel(application) {

    /**
     * One URI is used for both inserting single queries and clearing all of them.
     */
    private val suggestionsUri: Uri = RecentSearchSuggestionsProvider.contentUri(application)

    private val sources = LinkSource(remote)
    private val topic = TopicSource(remote)
    private val suggestions = AutocompleteSource(remote)

    private val preferences = AppFeatureSource(application)
    private val storage = UserExperienceSource(application)

    private val suggestionCache = HashMap<String, List<Suggest>>()
    private val historyCache = HashMap<String, List<Suggest>>()
    private val resultCache = HashMap<String, SearchResult>()
    private val iconCache = HashMap<String, List<SearchIcon>>()

    private val searchState = SearchState(SearchDefaults.initial)

    /** The typed query; the search field's watcher (TaggedWrapper) sets it. */
    val queryState: SearchState get() = searchState

    /**
     * Each new state is emitted again through a LiveData that runs on the IO dispatcher.
     */
    val searchStateFlow: LiveData<SearchQuery?> = searchState.switchMap { state ->
        liveData(Dispatchers.IO) {
            emit(state)
        }
    }

    /**
     * Stores the query under the "query" column. It runs on IO so the content resolver call stays
     * off the main thread.
     */
    fun saveSuggestion(query: String) {
        Timber.d("saveSuggestion: $query")
        viewModelScope.launch(Dispatchers.IO) {
            getApplication<Application>().contentResolver.insert(
                suggestionsUri,
                ContentValues().apply { put("query", query) }
            )
        }
    }

    /**
     * A null selection deletes every row at the suggestions URI.
     */
    fun clearSearchHistory() {
        Timber.d("clearSearchHistory: ")
        viewModelScope.launch(Dispatchers.IO) {
            getApplication<Application>().contentResolver.delete(suggestionsUri, null, null)
        }
    }
}
