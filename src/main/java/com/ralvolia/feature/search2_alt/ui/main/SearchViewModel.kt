/*
 * Turns the typed query into suggestions and sponsored links, and writes and clears recent
 * searches through a content provider. searchState holds the query; searchStateFlow re-emits it,
 * and results rebuilds from each emission, emitting a loading response first and then the filled
 * one. saveSuggestion and clearSearchHistory run on the IO dispatcher. Clearing posts the current
 * query again so that results reloads without the deleted entries.
 */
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
import com.ralvolia.feature.search2.suggest.RecentSource
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import com.ralvolia.feature.search2.suggest.TopicSource
import com.ralvolia.feature.search2.ui.main.SuggestItem as Suggest
import easy.launcher.AppFeatureSource
import easy.launcher.AppViewModel
import easy.launcher.LoadingState
import easy.launcher.QueryResponse
import easy.launcher.ResultFactory
import easy.launcher.SuccessState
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
     * This is the content URI of the recent-searches provider; saveSuggestion inserts into it and
     * clearSearchHistory deletes every row.
     */
    private val suggestionsUri: Uri = RecentSearchSuggestionsProvider.contentUri(application)

    private val sources = LinkSource(remote)
    private val topic = TopicSource(remote)
    private val suggestions = AutocompleteSource(remote)

    private val preferences = AppFeatureSource(application)
    private val storage = UserExperienceSource(application)
    private val history = RecentSource(application)

    private val suggestionCache = HashMap<String, List<Suggest>>()
    private val historyCache = HashMap<String, List<Suggest>>()
    private val resultCache = HashMap<String, SearchResult>()
    private val iconCache = HashMap<String, List<SearchIcon>>()

    private val searchState = SearchState(SearchDefaults.initial)

    /** The typed query; the search field's watcher (TaggedWrapper) sets it. */
    val queryState: SearchState get() = searchState

    /**
     * Each new query value is emitted again from a block on the IO dispatcher, and results
     * switches on it.
     */
    val searchStateFlow: LiveData<SearchQuery?> = searchState.switchMap { state ->
        liveData(Dispatchers.IO) {
            emit(state)
        }
    }

    /**
     * What the typed query finds, loading first: its suggestions (the app's features and
     * experiences, quick links, trending topics, recent searches, then web completions, each
     * source skipping labels already listed) and the sponsored links whose brand matches it. A
     * failing source makes its part an error state.
     */
    val results: LiveData<QueryResponse> = searchStateFlow.switchMap { state ->
        val query = state ?: SearchDefaults.initial
        liveData {
            // Both parts start as loading with the query, so the screen can show progress before
            // the sources answer.
            emit(QueryResponse(query, LoadingState(null), LoadingState(null)))
            val text = query.query
            // One throw in any source turns the whole suggestion list into an error state; the
            // links below are fetched separately.
            val found = runCatching {
                val used = ArrayList<String>()
                // Each source is asked for the slots left under a running total, and its labels
                // join used so that later sources skip them. For example, one experience and two
                // features leave links 5 - 3 = 2 slots, and web completions fill up to 15.
                val experiences = storage.suggest(text, used, 1).also { list -> used += list.map { it.text.lowercase() } }
                val features = preferences.suggest(text, used, 3).also { list -> used += list.map { it.info.label.lowercase() } }
                val links = sources.suggest(text, used, 5 - used.size).also { list -> used += list.map { it.link.brand.lowercase() } }
                val topics = topic.suggest(text, used, 8 - used.size).also { list -> used += list.map { it.topic.title.lowercase() } }
                val recents = history.suggest(text, used, 10 - used.size).also { list -> used += list.map { it.text.lowercase() } }
                experiences + features + links + topics + recents + suggestions.suggest(text, used, 15 - used.size)
            }.fold({ SuccessState(it) }, { ResultFactory.error(it) })
            // The sponsored links are asked for again with no exclusions and no limit, so they may
            // repeat ones in the suggestions.
            val links = runCatching { sources.suggest(text, emptyList(), Int.MAX_VALUE).map { it.link } }
                .fold({ SuccessState(it) }, { ResultFactory.error(it) })
            emit(QueryResponse(query, found, links))
        }
    }

    fun saveSuggestion(query: String) {
        Timber.d("saveSuggestion: $query")
        // The insert runs on the IO dispatcher rather than the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            getApplication<Application>().contentResolver.insert(
                suggestionsUri,
                ContentValues().apply { put("query", query) }
            )
        }
    }

    fun clearSearchHistory() {
        Timber.d("clearSearchHistory: ")
        viewModelScope.launch(Dispatchers.IO) {
            // A null selection deletes every recent search; the postValue that follows resends the
            // same query from this background thread so that results rebuilds.
            getApplication<Application>().contentResolver.delete(suggestionsUri, null, null)
            // The same query again, so the suggestions reload without the recent searches.
            searchState.postValue(searchState.value)
        }
    }
}
