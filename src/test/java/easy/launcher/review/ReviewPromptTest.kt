/*
 * Checks the review prompt that SettingsActivity raises on back press. Once the stored interaction
 * count is one short of the threshold, the back press is held back and the sentiment dialog shows
 * instead. A positive answer opens the Compose rating dialog, and choosing three stars and
 * submitting stores the rating and the submitted flag. Before priming, back simply finishes the
 * activity and counts one interaction. The helpers read the Compose dialog through its semantics
 * tree: composeRoot finds the Compose view in the dialog window, nodes flattens the tree, texts
 * collects the shown strings and click fires an OnClick action.
 */
package easy.launcher.review

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralvolia.feature.review.dialog.ReviewDialog
import easy.launcher.AppStart
import easy.launcher.R
import easy.launcher.ReviewRequest
import easy.launcher.SentimentDialog
import easy.launcher.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    /**
     * Read straight from the application, so tests can seed and check review state before any
     * activity exists.
     */
    private val review = ReviewRequest.preferences(RuntimeEnvironment.getApplication())

    @Before
    fun start() = AppStart.startProviders()

    /**
     * Polls up to tries rounds. Each round sleeps in real time, sends pending snapshot changes so
     * Compose notices state writes, and advances the looper clock by 50 ms. With the condition
     * fixed to false, as in waitFor(5) { false }, the post-increment check runs exactly five
     * rounds (tried 0 through 4) and simply pumps the UI.
     */
    private fun waitFor(tries: Int = 100, condition: () -> Boolean) {
        var tried = 0
        while (!condition() && tried++ < tries) {
            Thread.sleep(20)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Depth-first search of the view hierarchy that returns the first view acting as a Compose
     * root, or null if the subtree has none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(dialog: ReviewDialog): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each text on its own node instead of folding it into the
        // clickable parent, so texts and click can find labels one by one.
        walk(composeRoot(dialog.requireDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(dialog: ReviewDialog) = nodes(dialog).flatMap(::texts)

    /** Clicks the node showing [label], or its nearest clickable parent. */
    private fun click(dialog: ReviewDialog, label: String) {
        var node: SemanticsNode? = nodes(dialog).first { label in texts(it) }
        // A label often sits on a child of the clickable element, so the walk climbs parents until
        // one carries OnClick; first throws if no node shows the label at all.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(5) { false }
    }

    @Test
    fun leavingSettingsOncePrimedAsksAndTheRatingIsStored() {
        // One key interaction short of primed, as the debug review panel stores it.
        review.edit().putInt(ReviewRequest.KEY_INTERACTIONS, ReviewRequest.PRIME_THRESHOLD - 1).commit()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.onBackPressedDispatcher.onBackPressed()
        waitFor(5) { false }
        assertFalse(settings.isFinishing)
        val sentiment = settings.supportFragmentManager.findFragmentByTag("user_sentiment") as SentimentDialog
        (sentiment.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(5) { false }

        val rating = settings.supportFragmentManager.findFragmentByTag("review") as ReviewDialog
        val three = settings.getString(R.string.review_rating_stars, 3)
        waitFor { three in texts(rating) }
        click(rating, three)
        click(rating, settings.getString(R.string.review_dialog_submit))
        val thanks = settings.getString(R.string.review_dialog_thanks)
        waitFor { thanks in texts(rating) }
        assertTrue(texts(rating).toString(), thanks in texts(rating))
        assertTrue(review.getBoolean(ReviewRequest.KEY_SUBMITTED, false))
        assertEquals(3, review.getInt(ReviewRequest.KEY_RATING, 0))

        // Asked once: the next back press leaves.
        settings.onBackPressedDispatcher.onBackPressed()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun beforeTheReviewIsPrimedBackLeavesSettingsAndCountsTheInteraction() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.onBackPressedDispatcher.onBackPressed()
        assertTrue(settings.isFinishing)
        assertEquals(1, review.getInt(ReviewRequest.KEY_INTERACTIONS, 0))
    }
}
