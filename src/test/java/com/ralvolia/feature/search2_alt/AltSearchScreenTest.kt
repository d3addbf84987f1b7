/*
 * Opens SearchActivity with a fake repository that returns one link, one topic and a completion
 * built from the query. The recent-search provider is registered so searches can be stored. The
 * first test checks suggestions for an empty and a typed field, uses the clear button to get back
 * to the results and taps a topic chip. The second saves a search with the GO action, sees it
 * suggested and removes it with the last suggestion row. Each test calls open first, which resets
 * providers and Koin before loading the fake.
 */
package com.ralvolia.feature.search2_alt

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import easy.launcher.AppStart
import easy.launcher.SearchResultsFragment
import easy.launcher.SearchSuggestionsFragment
import easy.launcher.SponsoredApiResponse
import easy.launcher.SponsoredRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * E3 and E2 on the alternate search screen: the typed text reaches the suggestions list, the
 * clear button shows with the focus and brings the results back, a topic chip selects its topic,
 * and the suggestions' last row clears the search history.
 */
@RunWith(RobolectricTestRunner::class)
class AltSearchScreenTest {

    /**
     * searchPosts carries no data; getCompletions appends " den", so "gar" gives "gar den" and a
     * completion can be told apart from a link or a history entry.
     */
    private val repository = object : SponsoredRepository {
        override suspend fun searchPosts(query: String, resultId: String?, start: Int) =
            SponsoredApiResponse<SponsoredPostsResponse>(null)
        override suspend fun getPostContent(uid: String) = null
        override suspend fun getLinks() = listOf(SponsoredLink("Garden World", "https://garden.test/"))
        override suspend fun getTopics() = listOf(TrendingSearchItem("Cup final"))
        override suspend fun getCompletions(query: String) = listOf("$query den")
        override suspend fun submitReaction(reaction: SponsoredPostReaction) = Unit
    }

    /**
     * Ten rounds, each advancing the main looper by 100 ms, with a short sleep so work on other
     * threads can finish.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun open(): SearchActivity {
        AppStart.startProviders()
        val app = RuntimeEnvironment.getApplication()
        // The history provider must exist under its authority before the activity stores or
        // queries recent searches.
        Robolectric.setupContentProvider(RecentSearchSuggestionsProvider::class.java, RecentSearchSuggestionsProvider.authority(app))
        // A user touches the screen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Loaded after startProviders, which stops Koin's global context.
        loadKoinModules(module { single<SponsoredRepository> { repository } })
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Collects the TextViews among the list's current children and descends into nested
     * RecyclerViews but into no other ViewGroup; only rows that are laid out are seen.
     */
    private fun rows(list: RecyclerView): List<TextView> =
        (0 until list.childCount).map(list::getChildAt).flatMap {
            when (it) {
                is RecyclerView -> rows(it)
                is TextView -> listOf(it)
                else -> emptyList()
            }
        }

    /**
     * Assumes the current fragment is the suggestions fragment and that its root view is a
     * RecyclerView; otherwise the casts throw.
     */
    private fun suggestions(activity: SearchActivity) =
        rows((activity.getCurrentFragment() as SearchSuggestionsFragment).requireView() as RecyclerView)

    @Test
    fun typedTextReachesTheSuggestionsAndChipsSelectTheirTopic() {
        val activity = open()
        val binding = activity.binding2!!
        // Visible right after opening, while the field is still empty.
        assertEquals(View.VISIBLE, binding.clearButton.visibility)
        // With an empty field the topic from getTopics is among the suggestions.
        assertTrue(suggestions(activity).any { it.text == "Cup final" })

        binding.searchEditText.setText("gar")
        idle()
        // Typing "gar" brings both the link title and the completion "gar den".
        assertTrue(suggestions(activity).map { it.text }.containsAll(listOf("Garden World", "gar den")))

        // The clear button empties the field, then brings the results back.
        binding.clearButton.performClick()
        binding.clearButton.performClick()
        idle()
        // After the clear clicks the current fragment must be the results fragment, or the cast
        // throws.
        val results = activity.getCurrentFragment() as SearchResultsFragment
        // Taps the chip labelled "World", which must select the topic with id "WORLD".
        rows(results.recyclerView!!).first { it.text == "World" }.performClick()
        idle()
        assertEquals("WORLD", activity.getViewModel<ContentViewModel>().selectedTopic.value?.id)
    }

    @Test
    fun lastSuggestionRowClearsTheSearchHistory() {
        val activity = open()
        val field = activity.binding2!!.searchEditText
        field.setText("garden tools")
        // The GO action submits the text, which stores "garden tools" in the search history.
        field.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
        // The prefix "gard" matches the stored search and also yields the completion "gard den".
        field.setText("gard")
        idle()
        assertTrue(suggestions(activity).any { it.text == "garden tools" })
        // The last suggestion row clears the history: afterwards the stored search is gone and the
        // completion stays.
        suggestions(activity).last().performClick()
        idle()
        assertFalse(suggestions(activity).any { it.text == "garden tools" })
        assertTrue(suggestions(activity).any { it.text == "gard den" })
    }
}
