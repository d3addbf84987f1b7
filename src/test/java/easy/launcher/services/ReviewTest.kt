package easy.launcher.services

import android.app.Activity
import com.google.android.play.core.review.testing.FakeReviewManager
import easy.launcher.ReviewCallback
import easy.launcher.ReviewCompleteListener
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
        manager.requestReviewFlow().addOnSuccessListener { info ->
            manager.launchReviewFlow(activity, info)
                .addOnCompleteListener(ReviewCompleteListener(ReviewCallback { outcomes += it }, 5))
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), outcomes)
    }
}
