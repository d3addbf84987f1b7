/*
 * Runs FakeReviewManager's flow request on a bare activity and hands the resulting info to
 * SwitchLambda case 0. A ReviewCallback records each outcome, and after the main looper idles
 * exactly one true outcome must have arrived.
 */
package easy.launcher.services

import android.app.Activity
import com.google.android.play.core.review.testing.FakeReviewManager
import easy.launcher.ReviewCallback
import easy.launcher.SwitchLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    @Test
    fun reviewFlowEndReachesTheRequestCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = FakeReviewManager(activity)
        val outcomes = mutableListOf<Boolean>()
        // What ReviewRequest.requestReview does with the review info (SwitchLambda 0).
        manager.requestReviewFlow().addOnSuccessListener { info ->
            SwitchLambda(manager, 0, activity, ReviewCallback { outcomes += it }).invoke(info)
        }
        // Task listeners and the callback run on the main looper, so idling it lets them finish
        // before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), outcomes)
    }
}
