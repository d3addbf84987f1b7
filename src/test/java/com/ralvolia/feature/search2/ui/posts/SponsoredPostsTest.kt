/*
 * Replaces the sponsored repository with an in-memory fake and walks from the posts feed to a
 * single post. The Compose feed must show the two titles in order, and a click on the first must
 * start the post activity. That activity's list must show the title and body from getPostContent,
 * and submitting the first reaction must reach the fake's submitReaction. The module is loaded
 * only after startProviders, because startProviders stops Koin's global context.
 */
package com.ralvolia.feature.search2.ui.posts

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.ralvolia.feature.search2.ui.post.SponsoredPostViewModel
import easy.launcher.AppStart
import easy.launcher.SponsoredApiResponse
import easy.launcher.SponsoredPostsViewModel
import easy.launcher.SponsoredRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * G4: the feed lists the posts of the first page; a tap on an in-app post opens the post screen,
 * which shows the post's content and sends the reactions chosen.
 */
@RunWith(RobolectricTestRunner::class)
class SponsoredPostsTest {

    /**
     * Every reaction the fake receives, in the order submitted.
     */
    private val reactions = mutableListOf<SponsoredPostReaction>()

    /**
     * The only reaction in the fake content, compared against reactions at the end.
     */
    private val interested = SponsoredPostReaction(SponsoredPostReaction.Type.INTERESTED, "https://r.example/1")

    /**
     * Ignores its arguments: searchPosts always returns the same page with result id "r1" and two
     * posts, of which only the first has target "app".
     */
    private val repository = object : SponsoredRepository {
        override suspend fun searchPosts(query: String, resultId: String?, start: Int) =
            SponsoredApiResponse(SponsoredPostsResponse("r1", 2, listOf(
                SponsoredPost("1", "Garden tips", "https://p.example/1", target = "app"),
                SponsoredPost("2", "Cheap flights", "https://p.example/2"))))
        // Returns the same title, body and reaction for any uid except that the uid is echoed
        // back.
        override suspend fun getPostContent(uid: String) =
            SponsoredPostContent(uid, "Garden tips", "Water in the morning.", "https://p.example/1", listOf(interested))
        override suspend fun getLinks() = emptyList<SponsoredLink>()
        override suspend fun getTopics() = emptyList<TrendingSearchItem>()
        override suspend fun getCompletions(query: String) = emptyList<String>()
        // Records the reaction instead of sending it anywhere.
        override suspend fun submitReaction(reaction: SponsoredPostReaction) {
            reactions += reaction
        }
    }

    @Test
    fun feedOpensThePostWhichShowsItsContentAndSendsReactions() {
        AppStart.startProviders()
        loadKoinModules(module {
            single<SponsoredRepository> { repository }
            viewModel { SponsoredPostsViewModel(get()) }
            // params.get() supplies the first value passed as a parameter when this view model is
            // requested; the repository comes from the fake single.
            viewModel { params -> SponsoredPostViewModel(params.get(), get()) }
        })
        val feed = Robolectric.buildActivity(SponsoredPostsActivity::class.java).setup().get()
        // Runs the tasks posted while the feed started, including delivery of the loaded page.
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the ComposeView, and its first child implements
        // ViewRootForTest, which gives access to the semantics tree.
        val compose = (feed.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Flattens the tree in pre-order, parent before its children.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        // Only nodes carrying text are kept, so any other text in the feed would change the list
        // compared below.
        val rows = nodes(compose.semanticsOwner.rootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.Text) != null }
        assertEquals(listOf("Garden tips", "Cheap flights"), rows.map { it.config[SemanticsProperties.Text].joinToString() })

        // Runs the click action of the first row, the in-app post "Garden tips".
        rows[0].config[SemanticsActions.OnClick].action!!.invoke()
        // Reads the intent the feed started without launching it; the test builds that activity
        // itself on the next lines.
        val opened = shadowOf(feed).nextStartedActivity
        assertEquals(SponsoredPostActivity::class.java.name, opened.component!!.className)

        val post = Robolectric.buildActivity(SponsoredPostActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = post.binding!!.recyclerView
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // by hand at 1080x1920 before its children are read.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // Expects exactly two rows, both TextViews: the title, then the body.
        assertEquals(listOf("Garden tips", "Water in the morning."), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        // The first reaction of the loaded content is the fake's interested reaction.
        post.viewModel.submitReaction(post.viewModel.content.value!!.reactions!!.first())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(interested), reactions)
    }
}
