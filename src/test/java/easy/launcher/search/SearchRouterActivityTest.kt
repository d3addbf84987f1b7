/*
 * A fake SponsoredRepository is registered with Koin after the app providers start, so the search
 * screens receive fixed links and one post. The router must start SearchActivity and finish, and
 * that started intent is then used to build SearchActivity. Its own next started intent must be a
 * web search carrying the query. After the field is cleared, texts lays out the results list and
 * gathers its row texts, and tapping a link row must start an intent for that link's address.
 */
package easy.launcher.search

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import easy.launcher.AppStart
import easy.launcher.SponsoredApiResponse
import easy.launcher.SponsoredRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * E3 and E4: the search router opens the alternate search screen with the query, which goes to the
 * web search; back at rest the screen lists its results: the sponsored links, whose tap opens the
 * link, the news topics and the posts.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRouterActivityTest {

    /**
     * Supplies one post titled Garden tips and two links, with no topics, completions or post
     * content.
     */
    private val repository = object : SponsoredRepository {
        override suspend fun searchPosts(query: String, resultId: String?, start: Int) =
            SponsoredApiResponse(SponsoredPostsResponse("r1", 100, listOf(SponsoredPost("1", "Garden tips"))))
        override suspend fun getPostContent(uid: String) = null
        override suspend fun getLinks() = listOf(SponsoredLink("Garden World", "https://garden.test/"), SponsoredLink("Flights Now", "https://flights.test/"))
        override suspend fun getTopics() = emptyList<TrendingSearchItem>()
        override suspend fun getCompletions(query: String) = emptyList<String>()
        override suspend fun submitReaction(reaction: SponsoredPostReaction) = Unit
    }

    /**
     * Ten rounds of advancing the looper clock by 100 ms with short real sleeps, giving background
     * coroutines time to post results back to the main thread.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun texts(list: RecyclerView): List<String> {
        // A RecyclerView only creates child rows during layout, so it is measured and laid out at
        // a fixed size first; without this, childCount could be zero.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // A row that is itself a list, such as the links, is read recursively, and any other
        // non-text view contributes nothing.
        return (0 until list.childCount).flatMap { i ->
            when (val row = list.getChildAt(i)) {
                is RecyclerView -> texts(row)
                is TextView -> listOf(row.text.toString())
                else -> emptyList()
            }
        }
    }

    @Test
    fun routerOpensTheAlternateScreenThatListsTheResults() {
        AppStart.startProviders()
        // Overrides the repository binding after startProviders, so the screens resolve this fake
        // instead of the default one.
        loadKoinModules(module { single<SponsoredRepository> { repository } })
        val router = Robolectric.buildActivity(SearchRouterActivity::class.java, Intent().putExtra("query", "garden")).setup().get()
        val routed = shadowOf(router).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, routed.component!!.className)
        assertTrue(router.isFinishing)

        val activity = Robolectric.buildActivity(SearchActivity::class.java, routed).setup().get()
        idle()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("garden", search.getStringExtra(SearchManager.QUERY))

        // The clear button of the empty field brings the results back.
        activity.binding2!!.clearButton.performClick()
        idle()
        val shown = texts(activity.resultsFragment!!.recyclerView!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("Garden World", "Flights Now", "Headlines", "Garden tips")))

        val results = activity.resultsFragment!!.recyclerView!!
        // The first nested list among the result rows is taken as the links row, following the
        // order in which results are listed.
        val links = (0 until results.childCount).map(results::getChildAt).filterIsInstance<RecyclerView>().first()
        (0 until links.childCount).map { links.getChildAt(it) as TextView }.first { it.text == "Flights Now" }.performClick()
        assertEquals(Uri.parse("https://flights.test/"), shadowOf(activity).nextStartedActivity.data)
    }
}
