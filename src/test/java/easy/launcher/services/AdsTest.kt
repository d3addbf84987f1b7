/*
 * Checks the launcher's ad paths. A SearchAdSource over a fresh AdRepository must leave it empty
 * and never call its refresh callback once the main looper is idle. The native-ad overlay must
 * report ads disabled and pass the offer intent straight through. Ads.canShow must turn false once
 * the premium user property is set. Each test starts the providers first and works on a bare
 * Activity.
 */
package easy.launcher.services

import android.app.Activity
import android.content.Intent
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.feature.search2.ads.cache.AdRepository
import easy.launcher.Ads
import easy.launcher.AppStart
import easy.launcher.EetNativeAdOverlayActivity
import easy.launcher.NativeAdRequest
import easy.launcher.SearchAdSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun searchAdsLoadNothingAndTheOfferOpensWithoutOverlay() {
        AppStart.startProviders()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = AdRepository()
        // Counts calls of the refresh callback handed to SearchAdSource; it must still be 0 after
        // the looper idles.
        var refreshed = 0
        val source = NativeAdSource(NativeAdRequest("search", EetNativeAdSize.MEDIUM, "unit"))
        SearchAdSource(activity, source, repository, { refreshed++ }, 4)
        // Runs queued main-thread work so any load the source started has settled before the
        // repository is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(repository.ads.isEmpty())
        assertEquals(0, refreshed)

        EetNativeAdOverlayActivity.load(activity, "unit", emptyMap())
        ShadowLooper.idleMainLooper()
        assertFalse(EetNativeAdOverlayActivity.isAdsEnabled())
        val offer = Intent("offer")
        // With ads disabled, show starts the given intent itself, so the next started activity
        // carries the offer action.
        EetNativeAdOverlayActivity.show(activity, offer)
        assertEquals("offer", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun premiumUsersGetNoAds() {
        AppStart.startProviders()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(Ads.canShow(activity))
        // The test expects canShow to follow this user property on the shared Analytics instance,
        // for the same activity.
        Analytics.sharedInstance.value.setUserProperty("premium", "true")
        assertFalse(Ads.canShow(activity))
    }
}
