package com.ralvolia.feature.search2.suggest

import android.app.Application
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import com.ralvolia.feature.search2.ui.main.SuggestItem
import easy.launcher.SponsoredRepository

/**
 * True when text, or one of its words, starts with query, ignoring case; a null query matches all.
 */
internal fun matchesQuery(text: String, query: String?): Boolean =
    query == null || text.split(' ', '_', '-').plus(text).any { it.startsWith(query, ignoreCase = true) }

/**
 * Sponsored quick links whose brand matches the query.
 */
class LinkSource(private val repository: SponsoredRepository) {
    suspend fun suggest(query: String, exclude: List<String>, limit: Int): List<SuggestItem.Link> =
        repository.getLinks()
            .filter { matchesQuery(it.brand, query) && it.brand.lowercase() !in exclude }
            .take(limit)
            .map { SuggestItem.Link(it) }
}

/**
 * Trending topics whose title matches the query; a null query takes every topic.
 */
class TopicSource(private val repository: SponsoredRepository) {
    suspend fun suggest(query: String?, exclude: List<String>, limit: Int): List<SuggestItem.Topic> =
        repository.getTopics()
            .filter { matchesQuery(it.title, query) && it.title.lowercase() !in exclude }
            .take(limit)
            .map { SuggestItem.Topic(it) }
}

/**
 * Completions of the query from the web.
 */
class AutocompleteSource(private val repository: SponsoredRepository) {
    suspend fun suggest(query: String, exclude: List<String>, limit: Int): List<SuggestItem.Autocomplete> =
        repository.getCompletions(query)
            .filter { it.lowercase() !in exclude }
            .distinct()
            .take(limit)
            .map { SuggestItem.Autocomplete(it) }
}

/**
 * Saved searches starting with the query, newest first, from RecentSearchSuggestionsProvider.
 */
class RecentSource(private val application: Application) {
    fun suggest(query: String, exclude: List<String>, limit: Int): List<SuggestItem.Recent> {
        val queries = ArrayList<String>()
        application.contentResolver.query(
            RecentSearchSuggestionsProvider.contentUri(application),
            arrayOf("query"),
            "query LIKE ?",
            arrayOf("$query%"),
            "date DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(0)?.let(queries::add)
            }
        }
        return queries.filter { it.lowercase() !in exclude }.distinct().take(limit).map { SuggestItem.Recent(it) }
    }
}
