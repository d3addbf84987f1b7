/*
 * Drives SearchActivity under Robolectric through the Go key and through taps on suggestion rows,
 * and checks which activities it starts. open registers the program's providers and the
 * recent-search provider, loads a fake SponsoredRepository that returns nothing into Koin, and
 * builds the activity. That leaves saved searches and app features as the only suggestions. idle
 * and suggestions exist because results come back from other threads and the list has no real
 * window to lay out in.
 */
package com.ralvolia.feature.search2.ui.main

import android.app.SearchManager
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import com.ralvolia.feature.notes.ui.EetNotesListActivity
import easy.launcher.AppStart
import easy.launcher.SponsoredApiResponse
import easy.launcher.SponsoredRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * E1 and E2: a query typed in the search screen and sent with the Go key opens the web search and
 * is saved; typing its start again suggests it, and tapping the suggestion searches it again.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * Every call returns empty or null, so no sponsored links, topics or completions can show up
     * among the suggestions.
     */
    private val repository = object : SponsoredRepository {
        override suspend fun searchPosts(query: String, resultId: String?, start: Int) =
            SponsoredApiResponse<SponsoredPostsResponse>(null)
        override suspend fun getPostContent(uid: String) = null
        override suspend fun getLinks() = emptyList<SponsoredLink>()
        override suspend fun getTopics() = emptyList<TrendingSearchItem>()
        override suspend fun getCompletions(query: String) = emptyList<String>()
        override suspend fun submitReaction(reaction: SponsoredPostReaction) = Unit
    }

    /**
     * Ten rounds of advancing the main looper's clock by 100 ms and sleeping 10 ms of real time.
     * This lets work on background threads post its result back and have it run on the main
     * thread.
     */
    private fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Starts the program's providers and opens the search screen over [repository]. */
    private fun open(): SearchActivity {
        AppStart.startProviders()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(RecentSearchSuggestionsProvider::class.java, RecentSearchSuggestionsProvider.authority(app))
        loadKoinModules(module { single<SponsoredRepository> { repository } })
        // setup() takes the activity through create, start, resume and visible before get()
        // returns it.
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** The suggestions list, laid out so its rows exist. */
    private fun suggestions(activity: SearchActivity) = activity.binding!!.suggestionsView.apply {
        // measure(0, 0) and a layout into a 1080 by 1920 box make the list bind its rows now, so
        // getChildAt finds them without waiting for a layout pass.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun typedQueryGoesToTheWebSearchAndComesBackAsARecentSuggestion() {
        val activity = open()
        val input = activity.getSearchEditText()!!

        // A blank query starts nothing.
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Leading and trailing spaces are trimmed before the query is passed on, so the extra
        // checked below holds "weather today".
        input.setText("  weather today ")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("weather today", search.getStringExtra(SearchManager.QUERY))

        // Only the start of the query is typed, so the suggestion can only come from the search
        // the Go key saved above.
        input.setText("weath")
        idle()
        val list = suggestions(activity)
        // first() throws if no row shows the text, so a missing suggestion fails the test here.
        val row = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "weather today" }
        row.performClick()
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, again.action)
        assertEquals("weather today", again.getStringExtra(SearchManager.QUERY))
        // Tapping the suggestion also leaves the field empty.
        assertEquals("", input.text.toString())
    }

    /**
     * Collects the text of every TextView under the view, depth first, so a row whose text sits in
     * a child view can still be matched.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** E1's app features: the manifest's APP_FEATURE screens are suggested by name and open when tapped. */
    @Test
    fun typingAFeatureNameSuggestsItAndTheSuggestionOpensIt() {
        val activity = open()

        activity.getSearchEditText()!!.setText("note")
        idle()
        val list = suggestions(activity)
        // Rows are matched on any text inside them; the first row containing "Notes" is tapped.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Notes" in texts(it) }
        row.performClick()
        // The tap must start the notes list screen by its explicit component.
        assertEquals(EetNotesListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
