/*
 * Checks the alternate screen's ContentViewModel against a fake whose first page, asked at start
 * 1, reports 60 and whose next page reports 100. The view model must ask twice, the second time at
 * start 61 with result id "r1", and publish both posts together. Adding a topic on
 * ManageTopicsActivity must repeat both requests and store the trimmed topic in UserPreferences.
 * Last, the sections must list the API's topics followed by the user's, with HEADLINES selected.
 */
package com.ralvolia.feature.search2_alt

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.asLiveData
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity
import easy.launcher.AppStart
import easy.launcher.NewsSection
import easy.launcher.SponsoredApiResponse
import easy.launcher.SponsoredRepository
import easy.launcher.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * E3: the alternate screen's content pages through the sponsored posts (each page asks from the
 * previous page's end, with its result id, until the end reaches 100), and loads them again when
 * the user adds a news topic on the topics screen.
 */
@RunWith(RobolectricTestRunner::class)
class AltSearchContentTest {

    /**
     * Each searchPosts call as (resultId, start), in call order.
     */
    private val requests = mutableListOf<Pair<String?, Int>>()

    private val repository = object : SponsoredRepository {
        // Chooses the page by start alone: start 1 gives "Garden tips" with 60, and any other
        // start gives "Cheap flights" with 100, so a correct pager asks at 1, then 61, then stops.
        override suspend fun searchPosts(query: String, resultId: String?, start: Int): SponsoredApiResponse<SponsoredPostsResponse> {
            requests += resultId to start
            return SponsoredApiResponse(
                if (start == 1) SponsoredPostsResponse("r1", 60, listOf(SponsoredPost("1", "Garden tips")))
                else SponsoredPostsResponse("r1", 100, listOf(SponsoredPost("2", "Cheap flights")))
            )
        }
        override suspend fun getPostContent(uid: String) = null
        override suspend fun getLinks() = emptyList<SponsoredLink>()
        override suspend fun getTopics() = emptyList<TrendingSearchItem>()
        override suspend fun getCompletions(query: String) = emptyList<String>()
        override suspend fun submitReaction(reaction: SponsoredPostReaction) {}
    }

    /** Runs the main looper's tasks and the Compose frames they schedule. */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun contentPagesThroughPostsAndReloadsWhenATopicIsAdded() {
        AppStart.startProviders()
        loadKoinModules(module { single<SponsoredRepository> { repository } })
        // Taken from Koin's global context without an activity, so the paging part needs no
        // screen.
        val content = GlobalContext.get().get<ContentViewModel>()
        val shown = mutableListOf<Any>()
        // observeForever keeps the flow collected for the rest of the test; shown grows with each
        // emission, and its last element is the newest.
        content.articles.asLiveData().observeForever { shown += it }
        settle()
        // The first request has no result id, and the second passes the first page's id and starts
        // one past its 60.
        assertEquals(listOf(null to 1, "r1" to 61), requests)
        // The newest emission holds both pages in page order.
        assertEquals(listOf("Garden tips", "Cheap flights"), (shown.last() as List<*>).map { (it as SponsoredPost).title })

        val screen = Robolectric.buildActivity(ManageTopicsActivity::class.java).setup().get()
        settle()
        val compose = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        nodes(compose.semanticsOwner.rootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(" Gardening "))
        settle()
        // Requires both the text "Add" and a click action, so a non-clickable node with the same
        // text is skipped.
        nodes(compose.semanticsOwner.rootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Add" && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // The initial two requests are followed by the same two again, so a reload restarts at
        // start 1 without the old result id.
        assertEquals(listOf(null to 1, "r1" to 61, null to 1, "r1" to 61), requests)
        assertEquals(listOf("Gardening"), GlobalContext.get().get<UserPreferences>().userTopics.value)

        // The news part lists the API's topics, then the user's (DispatchFunction 9), and selects the first.
        val sections = mutableListOf<NewsSection>()
        // A new observer, attached after the topic was added, so it receives the sections that
        // include it.
        content.sections.asLiveData().observeForever { sections += it }
        settle()
        // The API's topics come first, followed by the user's single topic.
        assertEquals(content.api.topics + "Gardening", sections.last().topics!!.map { it.id })
        assertEquals("HEADLINES", content.selectedTopic.value?.id)
    }
}
