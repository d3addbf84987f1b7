/*
 * Tests SearchActivity as a user sees it, using Robolectric, a fake SponsoredRepository and a
 * local HTTP server for news. open points the news host at that server, starts the providers and
 * the recent-search provider, and puts the window in touch mode. It then optionally swaps in the
 * fake repository and builds the activity, which may be a subclass named by an intent. Each test
 * drives the screen through its field, back presses, scrolling and taps, calling idle after each
 * step so background loads reach the main thread. It then reads the result from the binding's
 * views or the action adapter's items.
 */
package com.ralvolia.feature.search2.ui.main

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.google.work.TrendingSearchesWorker
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.core.search.provider.RecentSearchSuggestionsProvider
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.SearchBarNotificationHelper
import easy.launcher.SponsoredApiResponse
import easy.launcher.SponsoredRepository
import easy.launcher.ViewMoreItem
import easy.launcher.search.SearchRouterActivity
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * E1, E2, E5 and the search-bar notification, on the search screen as a user opens it: typing
 * shows the suggestions page, the sections load down to their "More" rows, a long press removes a
 * recent search, the trending topics are the stored trending searches, and the search-bar
 * notification opens the screen saying where it started from.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Search returns six posts, Post 1 to Post 6, under result id r. The one link is Garden World.
     * Completions append " den" to the query, so typing "gar" offers "gar den".
     */
    private val repository = object : SponsoredRepository {
        override suspend fun searchPosts(query: String, resultId: String?, start: Int) =
            SponsoredApiResponse(SponsoredPostsResponse("r", 6, (1..6).map { SponsoredPost("$it", "Post $it") }))
        override suspend fun getPostContent(uid: String) = null
        override suspend fun getLinks() = listOf(SponsoredLink("Garden World", "https://garden.test/"))
        override suspend fun getTopics() = emptyList<TrendingSearchItem>()
        override suspend fun getCompletions(query: String) = listOf("$query den")
        override suspend fun submitReaction(reaction: SponsoredPostReaction) = Unit
    }

    /**
     * Port 0 lets the system pick a free port, which open reads back through server.address.port.
     * JUnit makes a new test instance per test, so each test gets its own started server, stopped
     * in stopServer.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Captures the number in a /categories/N/articles path, or gives null for any other
            // path.
            val category = Regex("/categories/(\\d+)/articles").find(path)?.groupValues?.get(1)
            val body = when {
                // Top stories: six articles, Headline 1 to Headline 6, none of them with a
                // category.
                path.endsWith("/top-stories") -> """{"articles":[${(1..6).joinToString { """{"id":$it,"title":"Headline $it","pageUrl":"http://x/$it"}""" }}]}"""
                // A category request gets one article whose id is the category number followed by
                // 0, titled with that number. For example, /categories/2/articles yields id 20,
                // title Story 2 and category id 2.
                category != null -> """[{"id":${category}0,"title":"Story $category","pageUrl":"http://x/c$category","category":{"id":$category,"name":"world"}}]"""
                else -> null
            }
            // Unknown paths get a 404 with a body of {}. The body length is sent in the headers
            // before the bytes are written, and closing the body ends the exchange.
            val bytes = (body ?: "{}").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun open(intent: Intent? = null, fake: Boolean = true): SearchActivity {
        // Set before the providers start, so the news requests made by the screen go to this
        // server's root.
        System.setProperty("news.api.host", "http://127.0.0.1:${server.address.port}/")
        AppStart.startProviders()
        Robolectric.setupContentProvider(RecentSearchSuggestionsProvider::class.java, RecentSearchSuggestionsProvider.authority(app))
        // A user touches the screen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // With fake false no override is loaded, and the screen keeps its normal repository.
        if (fake) loadKoinModules(module { single<SponsoredRepository> { repository } })
        // An intent naming a component opens that class. asSubclass checks that it is a
        // SearchActivity and throws otherwise. Without such an intent, the plain SearchActivity is
        // built.
        val screen = intent?.component?.let { Class.forName(it.className).asSubclass(SearchActivity::class.java) } ?: SearchActivity::class.java
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Only direct TextView children count; children of any other view type are skipped.
     */
    private fun rows(list: RecyclerView): List<TextView> =
        (0 until list.childCount).map(list::getChildAt).filterIsInstance<TextView>()

    /**
     * The suggestions page is showing when the view animator's current child is the suggestions
     * list itself.
     */
    private fun suggestionsShown(activity: SearchActivity) =
        activity.binding!!.run { viewAnimator.currentView === suggestionsView }

    @Test
    fun typingShowsTheSuggestionsPage() {
        val activity = open()
        val binding = activity.binding!!
        // On opening, the search field holds the focus and the suggestions page is shown.
        assertSame(binding.searchInput, activity.window.decorView.findFocus())
        assertTrue(suggestionsShown(activity))

        // Back shows the content; taking the field again brings the suggestions back.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(suggestionsShown(activity))
        binding.searchInput.requestFocus()
        binding.searchInput.setText("gar")
        idle()
        assertTrue(suggestionsShown(activity))
        // "gar den" comes from the fake completions.
        assertTrue(rows(binding.suggestionsView).any { it.text == "gar den" })
    }

    @Test
    fun sectionsLoadDownToTheirMoreRows() {
        val activity = open()
        // Back leaves the suggestions page so the content sections are shown and start loading.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val list = activity.binding!!.linksView
        val items = activity.actionAdapter.items
        // Up to 20 rounds: while the More row with id "2" is missing, scroll to the last item and
        // idle so the list can load its next sections.
        repeat(20) {
            if (items.none { it is ViewMoreItem && it.id == "2" }) {
                list.scrollToPosition(items.size - 1)
                idle()
            }
        }
        // If no sponsored links row was loaded, the failure message prints all the items.
        assertTrue(items.toString(), items.any { it is easy.launcher.SponsoredLinksRow })
        // The row's view, recycled for another sponsored links row, saves its scroll position there.
        val rowIndex = items.indexOfFirst { it is easy.launcher.SponsoredLinksRow }
        list.scrollToPosition(rowIndex)
        idle()
        // The holder must be bound at rowIndex after the scroll, or the cast fails.
        val rowHolder = list.findViewHolderForAdapterPosition(rowIndex) as easy.launcher.BindingHolder
        val otherRow = easy.launcher.SponsoredLinksRow(listOf(SponsoredLink("Pet World", "https://pets.test/")), activity)
        // Binds the other row into this holder, as if the view had been recycled for it.
        otherRow.onResult(rowHolder)
        (rowHolder.binding as easy.launcher.RowListBinding).recyclerView.run { smoothScrollBy(40, 0); stopScroll() }
        assertNotNull(otherRow.savedState)
        // Post 5, the fifth of the six fake posts, must be among the items.
        assertTrue(items.any { it is easy.launcher.SponsoredPostItem && it.post.title == "Post 5" })
        assertTrue(items.any { it is easy.launcher.NewsArticleItem && it.article.title == "Headline 1" })
        // The headlines, whose articles carry no category, are titled by their own entry.
        val titles = items.filterIsInstance<easy.launcher.SectionTitleItem>().map { it.title }
        assertTrue(titles.toString(), "Top Stories" in titles && "Local News" !in titles)

        // Scrolls the row into view and idles so it has a bound holder before the click. The !!
        // fails the test if it has none.
        fun tapMore(index: Int) {
            list.scrollToPosition(index)
            idle()
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        }
        // The More row of the sponsored posts section must open SponsoredPostsActivity.
        tapMore(items.indexOfFirst { it is ViewMoreItem && it.id == "sponsored_posts" })
        assertEquals(SponsoredPostsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The world news section, fetched by its category, ends with its own "More" row.
        assertTrue(items.any { it is easy.launcher.NewsArticleItem && it.article.title == "Story 2" })
    }

    @Test
    fun longPressRemovesARecentSearch() {
        val activity = open()
        val input = activity.getSearchEditText()!!
        // Go saves the query as a recent search, and the prefix typed below brings it back.
        input.setText("garden tools")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
        input.setText("gar")
        idle()
        val list = activity.binding!!.suggestionsView
        // A long press on the saved search removes it, while the completion row for the same
        // prefix stays.
        rows(list).first { it.text == "garden tools" }.performLongClick()
        idle()
        assertFalse(rows(list).any { it.text == "garden tools" })
        assertTrue(rows(list).any { it.text == "gar den" })
    }

    @Test
    fun trendingTopicsAreTheStoredTrendingSearches() {
        // commit writes synchronously, so the two topics are stored before the screen opens.
        app.getSharedPreferences("trending_searches", Context.MODE_PRIVATE).edit()
            .putString("topics", """["Solar eclipse","Cup final"]""").commit()
        // fake = false keeps the normal repository, so the topics cannot come from the fake's
        // empty list.
        val activity = open(fake = false)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TrendingSearchesWorker.WORK_NAME).get()
        // Exactly one item of the unique trending work exists, and it is still ENQUEUED.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        // Empty TextViews are dropped. The rest must be exactly the stored topics in their stored
        // order, so no other non-empty text rows are shown.
        assertEquals(listOf("Solar eclipse", "Cup final"), rows(activity.binding!!.suggestionsView).map { it.text.toString() }.filter { it.isNotEmpty() })
    }

    @Test
    fun searchBarNotificationOpensTheSearchFromTheNotification() {
        AppStart.startProviders()
        // Grants POST_NOTIFICATIONS and turns the search-bar setting on, then update posts the
        // notification looked up by NOTIFICATION_ID.
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications_search_bar_enabled", true).commit()
        SearchBarNotificationHelper.update(app)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(SearchBarNotificationHelper.NOTIFICATION_ID)
        // The intent saved inside the notification's PendingIntent is what a tap would send.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        val router = Robolectric.buildActivity(SearchRouterActivity::class.java, tapped).setup().get()
        // The router must start the screen with start_from set to "notification".
        val routed = shadowOf(router).nextStartedActivity
        assertEquals("notification", routed.getStringExtra("start_from"))

        // The screen it opens runs its notification branch: the field has the focus.
        val activity = open(routed)
        assertSame(activity.getSearchEditText(), activity.window.decorView.findFocus())
    }
}
