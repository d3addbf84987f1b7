/*
 * Deletes saved recent-search rows whose display1 column equals the given text, then reassigns
 * searchOriginsCache so its observers reload.
 */
package com.ralvolia.feature.search2.ui.main

import android.app.Application
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import easy.launcher.SearchViewModel2
import timber.log.Timber

suspend fun SearchViewModel2.deleteSuggestion(suggestion: String) {
    // Failures from either step are only logged, so callers never learn the delete failed.
    runCatching {
        getApplication<Application>().contentResolver.delete(
            RecentSearchSuggestionsProvider.contentUri(getApplication<Application>()),
            "display1 = ?",
            arrayOf(suggestion)
        )
        // Re-assign the current value so observers reload
        searchOriginsCache.setValue(searchOriginsCache.getValue())
    }.onFailure {
        Timber.e(it, "deleteSuggestion: ${it.message}")
    }
}
