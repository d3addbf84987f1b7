/*
 * Records a query through Android's SearchRecentSuggestions helper, targeting this app's
 * suggestions provider authority, and only logs any failure.
 */
package com.ralvolia.feature.search2.ui.main

import android.app.Application
import android.provider.SearchRecentSuggestions
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import easy.launcher.SearchViewModel2
import timber.log.Timber

suspend fun SearchViewModel2.saveSuggestion(suggestion: String) {
    runCatching {
        // Mode 1 is the queries-only mode, which is why the second display line passed to
        // saveRecentQuery is null.
        val suggestions = SearchRecentSuggestions(
            getApplication<Application>(),
            RecentSearchSuggestionsProvider.authority(getApplication<Application>()),
            1
        )
        suggestions.saveRecentQuery(suggestion, null)
    }.onFailure {
        Timber.e(it, "saveSuggestion: ${it.message}")
    }
}
