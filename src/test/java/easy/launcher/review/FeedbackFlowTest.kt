/*
 * Drives the review prompt down its unhappy branch on a Robolectric activity. Seeding the
 * interaction count makes the first show() raise the sentiment dialog, and the test checks that a
 * second show() does not add another one. The negative answer then opens the feedback dialog. A
 * recording ReviewSubmitter replaces the handler so the test sees which text would be sent: a
 * blank message is rejected, and then a trimmed message joined to the detail is accepted. Each
 * step is followed by idle(), because dialogs and fragment transactions only land once the main
 * looper runs its queued work.
 */
package easy.launcher.review

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import easy.launcher.BaseActivity
import easy.launcher.FeedbackDialog
import easy.launcher.R
import easy.launcher.ReviewRequest
import easy.launcher.ReviewSubmitter
import easy.launcher.SentimentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackFlowTest {
    /**
     * Runs the tasks already queued on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unhappyAnswerLeadsToFeedbackWhichNeedsAMessage() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // One key interaction short of primed: the prompt counts this one.
        ReviewRequest.preferences(activity).edit().putInt(ReviewRequest.KEY_INTERACTIONS, ReviewRequest.PRIME_THRESHOLD - 1).commit()
        val request = ReviewRequest(activity)
        request.show()
        idle()
        val sentiment = activity.supportFragmentManager.findFragmentByTag("user_sentiment") as SentimentDialog
        assertTrue(activity.appPreferences().get("last_sentiment_request_ts", 0L) > 0L)
        // asked once within the interval
        request.show()
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SentimentDialog })

        (sentiment.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        val feedback = activity.supportFragmentManager.findFragmentByTag("feedback") as FeedbackDialog
        val recorded = mutableListOf<String>()
        // Installed after the dialog exists, so a submit records the text and reports success
        // instead of reaching the real sender.
        feedback.submitHandler = ReviewSubmitter { _, text -> recorded += text; Result.success(Unit) }
        val dialog = feedback.dialog!!
        val message = dialog.findViewById<android.widget.EditText>(R.id.message_input)
        val submit = dialog.findViewById<android.view.View>(R.id.submit_button)

        message.setText("   ")
        submit.performClick()
        idle()
        assertEquals(activity.getString(R.string.feedback_dialog_error), message.error)
        assertTrue(recorded.isEmpty())

        message.setText("  Bigger icons please ")
        dialog.findViewById<android.widget.EditText>(R.id.detail_input).setText("The clock is hard to read ")
        submit.performClick()
        idle()
        // Both fields are trimmed and joined with one blank line between them; "  Bigger icons
        // please " loses its outer spaces, and the detail loses its trailing one.
        assertEquals(listOf("Bigger icons please\n\nThe clock is hard to read"), recorded)
        assertNull(activity.supportFragmentManager.findFragmentByTag("feedback"))
    }
}
