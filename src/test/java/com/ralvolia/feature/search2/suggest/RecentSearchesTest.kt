package com.ralvolia.feature.search2.suggest

import android.os.Looper
import android.provider.SearchRecentSuggestions
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Recent searches: saved as SaveSuggestion saves them, listed by RecentSource, deleted one by one
 * as DeleteSuggestion deletes them, and cleared all at once as clearSearchHistory does.
 */
@RunWith(RobolectricTestRunner::class)
class RecentSearchesTest {

    @Test
    fun savedQueriesAreSuggestedNewestFirstThenDeletedAndCleared() {
        val app = RuntimeEnvironment.getApplication()
        val authority = RecentSearchSuggestionsProvider.authority(app)
        Robolectric.setupContentProvider(RecentSearchSuggestionsProvider::class.java, authority)
        val recent = RecentSource(app)
        val saver = SearchRecentSuggestions(app, authority, 1)
        for ((count, query) in listOf("kotlin flow", "java", "Koala").withIndex()) {
            saver.saveRecentQuery(query, null)
            // The platform saves on its own thread.
            repeat(200) { if (recent.suggest("", emptyList(), 10).size <= count) Thread.sleep(10) }
            // A second passes between searches (Robolectric's clock stands still otherwise).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        assertEquals(listOf("Koala", "kotlin flow"), recent.suggest("ko", emptyList(), 10).map { it.text })
        assertEquals(listOf("Koala"), recent.suggest("ko", emptyList(), 1).map { it.text })
        assertEquals(listOf("kotlin flow"), recent.suggest("ko", listOf("koala"), 10).map { it.text })

        val uri = RecentSearchSuggestionsProvider.contentUri(app)
        app.contentResolver.delete(uri, "display1 = ?", arrayOf("Koala"))
        assertEquals(listOf("java", "kotlin flow"), recent.suggest("", emptyList(), 10).map { it.text })

        app.contentResolver.delete(uri, null, null)
        assertEquals(emptyList<String>(), recent.suggest("", emptyList(), 10).map { it.text })
    }
}
