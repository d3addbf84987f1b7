/*
 * Exercises the news screens and view models end to end against an HttpServer on the loopback
 * interface. The server serves one category, two pages of articles per listing, one source and a
 * search. setUp starts the server, exposes its base URL under the news.api.host property and only
 * then calls AppStart.startProviders. The down flag turns every answer into a 503 without stopping
 * the server. Screens are read and clicked through their Compose semantics trees, and waitFor
 * polls with real sleeps plus main looper time, because the requests complete off the test thread.
 * Repository and view models share state through Koin's GlobalContext.
 */
package easy.launcher.news

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.ErrorState
import easy.launcher.NewsCategoryEntity
import easy.launcher.NewsSource
import easy.launcher.NewsSourcesViewModel
import easy.launcher.SuccessState
import easy.launcher.news.data.NewsRepository
import easy.launcher.news.ui.EetNewsBlockedSourcesActivity
import easy.launcher.news.ui.EetNewsFollowingActivity
import easy.launcher.news.ui.EetNewsListActivity
import easy.launcher.news.ui.EetNewsSearchActivity
import easy.launcher.news.ui.NewsListViewModel
import easy.launcher.news.ui.EetNewsSettingsActivity
import easy.launcher.news.ui.EetNewsSourceActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsReaderTest {
    private lateinit var server: HttpServer
    /**
     * Volatile because the server's handler threads read it while the test thread sets it.
     */
    @Volatile private var down = false

    /**
     * A news API on this machine: one category, and two pages of articles from two sources.
     */
    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Handles every request under the news path; while down is set it answers 503, with -1
        // meaning headers and no body, and closes the exchange.
        server.createContext("/api/v1/news/") { exchange ->
            if (down) return@createContext exchange.sendResponseHeaders(503, -1).also { exchange.close() }
            val path = exchange.requestURI.path.removePrefix("/api/v1/news/")
            // Reads the page parameter and defaults to 1: a missing query or a query without page=
            // both yield 1, and for page=2&size=20 the text before & is 2.
            val page = exchange.requestURI.query.orEmpty().substringAfter("page=", "1").substringBefore('&').toInt()
            // Page p of category 4 holds IDs p*10+1 and p*10+2 from sources 1 and 2, so page 1 is
            // 11 and 12, page 2 is 21 and 22, and later pages are empty. Search finds ID 31 only
            // when the query contains q=Story. Source 1 has one article per page, ID 30 plus the
            // page, so 31, then 32, then nothing. Any other path maps to null.
            val body = when (path) {
                "categories" -> """[{"id":4,"name":"world"}]"""
                "categories/4/articles" -> if (page > 2) "[]" else (1..2).joinToString(",", "[", "]") { n ->
                    val id = page * 10 + n
                    """{"id":$id,"title":"Story $id","pageUrl":"https://news.example/$id","source":{"id":$n,"name":"Source $n"}}"""
                }
                "sources/1" -> """{"id":1,"name":"Source 1"}"""
                "search" -> if (exchange.requestURI.query.orEmpty().contains("q=Story")) """[{"id":31,"title":"Story 31","pageUrl":"https://news.example/31","source":{"id":1,"name":"Source 1"}}]""" else "[]"
                "sources/1/articles" -> if (page > 2) "[]" else """[{"id":${30 + page},"title":"Story ${30 + page}","pageUrl":"https://news.example/${30 + page}","source":{"id":1,"name":"Source 1"}}]"""
                else -> null
            }
            // Unknown paths get a 404 with an empty JSON object as the body.
            val bytes = (body ?: "{}").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set before AppStart.startProviders runs; tearDown stops the server and clears the
        // property.
        System.setProperty("news.api.host", "http://127.0.0.1:${server.address.port}/")
        AppStart.startProviders()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("news.api.host")
    }

    /**
     * Polls for up to 400 rounds, each sleeping 50 ms of real time and advancing the main looper
     * by 50 ms. On timeout it returns silently, which leaves the following assertion to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        var tries = 0
        while (!condition() && tries++ < 400) {
            Thread.sleep(50)
            // Compose applies state changes made outside composition through a global observer
            // that the first test of this JVM started on its own main thread.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Collects every Text semantics entry on the screen, depth first in tree order, from the
     * unmerged tree so that each text node is listed on its own.
     */
    private fun texts(activity: Activity): List<String> {
        // The content view's first child hosts the composition, and that view's first child is the
        // Compose view root.
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root)
        return out
    }

    @Test
    fun listLoadsPagesOfTheFirstCategoryAndFollowedArticlesShowInFollowing() {
        val activity = Robolectric.buildActivity(EetNewsListActivity::class.java).setup().get()
        waitFor { texts(activity).contains("Story 12") }
        // The message adds the shown texts and the sources result, so a failure shows what was on
        // screen.
        assertTrue(texts(activity).toString() + activity.viewModel.sourcesResult.value, texts(activity).containsAll(listOf("world", "Story 11", "Story 12", "Source 1")))

        activity.viewModel.loadNextPage()
        // Page 2 must be appended after page 1 rather than replace it.
        waitFor { activity.viewModel.items.current().size == 4 }
        assertEquals(listOf(11, 12, 21, 22), activity.viewModel.items.current().map { it.id })

        // Follows Story 12, the second item; the following screen must then show it with Unfollow
        // and must leave Story 11 out.
        activity.viewModel.setFollowed(activity.viewModel.items.current()[1], true)
        val following = Robolectric.buildActivity(EetNewsFollowingActivity::class.java).setup().get()
        waitFor { texts(following).contains("Story 12") }
        assertTrue(texts(following).containsAll(listOf("Story 12", "Unfollow")))
        assertTrue("Story 11" !in texts(following))
        clickText(following, "Story 12")
        // Clicking the followed article starts an activity whose data is that article's page URL.
        assertEquals("https://news.example/12", shadowOf(following).nextStartedActivity.dataString)

        val searchIntent = android.content.Intent(RuntimeEnvironment.getApplication(), EetNewsSearchActivity::class.java)
            .putExtra(EetNewsSearchActivity.EXTRA_QUERY, "Story")
        // The search screen runs the query from EXTRA_QUERY, and the server matches that query to
        // Story 31.
        val search = Robolectric.buildActivity(EetNewsSearchActivity::class.java, searchIntent).setup().get()
        waitFor { texts(search).contains("Story 31") }
        assertTrue(texts(search).containsAll(listOf("Story", "Story 31", "Source 1")))
        // A result's title shows the query's match in bold.
        val content = search.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun find(node: SemanticsNode): androidx.compose.ui.text.AnnotatedString? =
            node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull { it.text == "Story 31" } ?: node.children.firstNotNullOfOrNull(::find)
        // Finds the AnnotatedString of the Story 31 title and expects exactly one span style on
        // it.
        val bold = find((content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!.spanStyles.single()
        assertEquals(androidx.compose.ui.text.font.FontWeight.Bold, bold.item.fontWeight)
        // The span covers characters 0 until 5, the five letters of the query Story.
        assertEquals(0 to 5, bold.start to bold.end)
    }

    @Test
    fun articlesOfBlockedSourcesAreLeftOutAndAFailedPageKeepsTheArticlesShown() {
        val repository = GlobalContext.get().get<NewsRepository>()
        // Blocking source 2 before the category loads leaves only source 1's Story 11 out of page
        // 1's 11 and 12.
        runBlocking { repository.blockSource(NewsSource(2, "Source 2")) }
        val viewModel = NewsListViewModel(repository)
        viewModel.select(NewsCategoryEntity(4, "world"))
        waitFor { viewModel.sourcesResult.value is SuccessState }
        assertEquals(listOf(11), viewModel.items.current().map { it.id })

        // With the server stopped the next page fails to connect, yet the ErrorState still carries
        // the one article that was shown.
        server.stop(0)
        viewModel.loadNextPage()
        waitFor { viewModel.sourcesResult.value is ErrorState }
        assertEquals(listOf(11), (viewModel.sourcesResult.value as ErrorState).data!!.map { it.id })
    }

    @Test
    fun aFailedNextPageKeepsTheArticlesAndIsAskedForAgain() {
        val list = NewsListViewModel(GlobalContext.get().get())
        list.select(NewsCategoryEntity(4, "world"))
        waitFor { list.sourcesResult.value is SuccessState }
        // down makes page 2 answer 503 while page 1 stays loaded; the retry after clearing the
        // flag asks for page 2 again and gets four items, with no gap and no repeat.
        down = true
        list.loadNextPage()
        waitFor { list.sourcesResult.value is ErrorState }
        down = false
        list.loadNextPage()
        waitFor { list.items.current().size == 4 }
        assertEquals(listOf(11, 12, 21, 22), list.items.current().map { it.id })

        // The same failure and retry on source 1's list: 31 stays shown through the error, and the
        // retry adds 32.
        val source = NewsSourcesViewModel(GlobalContext.get().get())
        source.loadSource(1)
        waitFor { source.newsItems.value is SuccessState }
        down = true
        source.loadNextPage()
        waitFor { source.newsItems.value is ErrorState }
        assertEquals(listOf(31), (source.newsItems.value as ErrorState).data!!.map { it.id })
        down = false
        source.loadNextPage()
        waitFor { (source.newsItems.value as? SuccessState)?.data?.size == 2 }
        assertEquals(listOf(31, 32), (source.newsItems.value as SuccessState).data.map { it.id })
    }

    @Test
    fun aSourceBlockedOnItsScreenIsCountedInSettingsAndCanBeUnblocked() {
        val source = openSourceUntil("Story 31")
        assertTrue(texts(source).containsAll(listOf("Source 1", "Block Source 1")))
        // Blocking happens on source 1's own screen, whose button then reads Unblock Source 1.
        clickText(source, "Block Source 1")
        waitFor { texts(source).contains("Unblock Source 1") }

        val settings = Robolectric.buildActivity(EetNewsSettingsActivity::class.java).setup().get()
        // The settings screen counts the source blocked on the other screen, since both use the
        // same repository.
        waitFor { texts(settings).contains("1 source hidden") }
        assertTrue(texts(settings).containsAll(listOf("News sources", "Hidden sources", "1 source hidden")))

        val blocked = Robolectric.buildActivity(EetNewsBlockedSourcesActivity::class.java).setup().get()
        waitFor { texts(blocked).contains("Source 1") }
        // Unblocking from the hidden sources list leaves that list empty.
        clickText(blocked, "Unblock")
        waitFor { texts(blocked).contains("No blocked sources") }
        assertTrue("Source 1" !in texts(blocked))
    }

    @Test
    fun aSourcesNextPageIsLoadedWhenItsLastArticleShows() {
        // Story 32 can only appear if laying out the grid with its last article shown made the
        // screen request page 2.
        val source = openSourceUntil("Story 32")
        assertTrue(texts(source).toString(), texts(source).containsAll(listOf("Story 31", "Story 32")))
        assertEquals(listOf(31, 32), (source.viewModel.newsItems.value as easy.launcher.SuccessState).data.map { it.id })
    }

    /**
     * Opens source 1's screen and lays its grid out until text shows: the grid places its rows
     * (with their block buttons) when it is laid out, which here happens only when asked for.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun openSourceUntil(text: String): EetNewsSourceActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), EetNewsSourceActivity::class.java)
            .putExtra(EetNewsSourceActivity.EXTRA_SOURCE_ID, 1)
        val source = Robolectric.buildActivity(EetNewsSourceActivity::class.java, intent).setup().get()
        val content = source.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The grid is measured and laid out on every poll, so rows placed after a later page
        // arrives also reach the semantics tree.
        waitFor {
            (content.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
            texts(source).contains(text)
        }
        return source
    }

    private fun clickText(activity: Activity, text: String) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Uses the merged tree, so a clickable node carries its children's text. The first node
        // found depth first that has both the text and a click action is clicked, and the !! fails
        // the test when none is found.
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull(::find)
        find(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
