/*
 * Builds SearchViewModel2 on a fake repository and a content provider registered by Robolectric.
 * It saves three searches and records every state that the suggestions LiveData emits. Setting
 * searchOriginsCache triggers a new suggestion list, which is read from the last SuccessState
 * after the looper has run. The fake returns six links, five topics, and completions that repeat
 * two saved searches. As a result each source overfills its share, and the test can see the caps
 * and the removal of duplicate texts.
 */
package easy.launcher.search

import android.os.Looper
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import com.ralvolia.feature.search2.ui.main.SuggestItem
import com.ralvolia.feature.search2.ui.main.deleteSuggestion
import com.ralvolia.feature.search2.ui.main.saveSuggestion
import easy.launcher.ResultState
import easy.launcher.SearchViewModel2
import easy.launcher.SponsoredApiResponse
import easy.launcher.SponsoredRepository
import easy.launcher.SuccessState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * E1 and E2: the suggestions of a query come from the six providers in order, each within its
 * share of 15; an empty query lists the trending topics; a saved search is suggested until deleted.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {

    private val repository = object : SponsoredRepository {
        override suspend fun searchPosts(query: String, resultId: String?, start: Int) =
            SponsoredApiResponse<SponsoredPostsResponse>(null)
        override suspend fun getPostContent(uid: String) = null
        override suspend fun getLinks() = (1..6).map { SponsoredLink("Web shop $it", "https://l.example/$it") }
        override suspend fun getTopics() = (1..4).map { TrendingSearchItem("Weather $it") } + TrendingSearchItem("Elections")
        // The first two completions match saved searches, and the six after them are built from
        // the query, so the completions can fill more than their share.
        override suspend fun getCompletions(query: String) = listOf("wiki", "wine 1") + (1..6).map { "$query completion $it" }
        override suspend fun submitReaction(reaction: SponsoredPostReaction) = Unit
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun providersFillTheirSharesAndSavedSearchesComeAndGo() {
        val app = RuntimeEnvironment.getApplication()
        // Registers the provider under the app's authority, so saveSuggestion and deleteSuggestion
        // reach a real content provider inside the test.
        Robolectric.setupContentProvider(RecentSearchSuggestionsProvider::class.java, RecentSearchSuggestionsProvider.authority(app))
        val viewModel = SearchViewModel2(app, repository)
        // The recents are expected newest first, so with a share of two the earliest save, wiki,
        // does not appear among them.
        for (query in listOf("wiki", "wine 1", "wine 2")) {
            runBlocking { viewModel.saveSuggestion(query) }
            idle()
        }
        val states = mutableListOf<ResultState<List<SuggestItem>>>()
        // observeForever needs no lifecycle owner, so every emission is collected; only the last
        // one is checked.
        viewModel.suggestions.observeForever { states += it }

        viewModel.searchOriginsCache.value = "w"
        idle()
        val items = (states.last() as SuccessState).data
        // 1 fixed suggestion, 1 app feature (the manifest's Wallpapers), 3 links (5 - 2), 3 topics
        // (8 - 5), 2 recent searches (10 - 8), 5 completions (15 - 10) without the texts already listed.
        assertEquals(listOf(SuggestItem.UserExperience.WordJumbleSuggest), items.take(1))
        assertEquals(listOf("Wallpapers"), items.filterIsInstance<SuggestItem.AppFeature>().map { it.info.label })
        assertEquals((1..3).map { "Web shop $it" }, items.filterIsInstance<SuggestItem.Link>().map { it.text })
        assertEquals((1..3).map { "Weather $it" }, items.filterIsInstance<SuggestItem.Topic>().map { it.text })
        assertEquals(listOf("wine 2", "wine 1"), items.filterIsInstance<SuggestItem.Recent>().map { it.text })
        // "wiki" survives because recents kept only wine 2 and wine 1, while "wine 1" is dropped
        // as already listed. That leaves room for four query completions to reach 15.
        assertEquals(listOf("wiki") + (1..4).map { "w completion $it" }, items.filterIsInstance<SuggestItem.Autocomplete>().map { it.text })
        assertEquals(15, items.size)

        // An empty query switches to trending topics, and all five topics from the fake are
        // listed.
        viewModel.searchOriginsCache.value = ""
        idle()
        assertEquals(5, (states.last() as SuccessState).data.filterIsInstance<SuggestItem.Topic>().size)

        // With the query wine, deleting wine 2 leaves only wine 1 among the recents, so the
        // deleted search is no longer suggested.
        viewModel.searchOriginsCache.value = "wine"
        runBlocking { viewModel.deleteSuggestion("wine 2") }
        idle()
        assertEquals(listOf("wine 1"), (states.last() as SuccessState).data.filterIsInstance<SuggestItem.Recent>().map { it.text })
    }
}
