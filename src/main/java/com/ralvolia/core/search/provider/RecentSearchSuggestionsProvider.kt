package com.ralvolia.core.search.provider

import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.net.Uri

/**
 * Keeps the recent search queries (mode 1: queries only) in the platform's suggestions database.
 */
class RecentSearchSuggestionsProvider : SearchRecentSuggestionsProvider() {

    override fun onCreate(): Boolean {
        setupSuggestions(authority(context!!), DATABASE_MODE_QUERIES)
        return super.onCreate()
    }

    companion object {
        @JvmStatic
        fun authority(context: Context): String = "${context.packageName}.recent_search_suggestions"

        /** The table of saved queries, for inserting, reading and deleting rows. */
        @JvmStatic
        fun contentUri(context: Context): Uri = Uri.parse("content://${authority(context)}/suggestions")
    }
}
