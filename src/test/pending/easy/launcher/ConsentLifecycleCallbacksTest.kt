package easy.launcher

import com.ralvolia.core.ads.consent.ConsentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentLifecycleCallbacksTest {
    @Test
    fun resumingTheFirstScreenUpdatesConsentAndSetsUpAds() {
        ConsentManager.consentInformation = null
        ConsentManager.adsInitialized.set(false)

        AppStart.run()

        // The stand-in reports consent not required once updated, so ads may be requested.
        assertNotNull(ConsentManager.consentInformation)
        assertTrue(ConsentManager.consentInformation!!.canRequestAds())
        assertTrue(ConsentManager.adsInitialized.get())
    }
}
