/*
 * Checks, under Robolectric with the app's providers started, that start-up publishes an organic
 * install attribution, copies it into Firebase Analytics user properties and tracks an app_open
 * event with Adjust. It also checks that a deferred deep link is kept in workspace preferences
 * rather than opened. setUp runs AppStart.startProviders before each test, so Koin can hand out
 * Attribution.
 */
package com.ralvolia.core.attribution

import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvolia.core.referrer.AttributionProducer
import com.ralvolia.core.referrer.ReferrerService
import easy.launcher.AppStart
import easy.launcher.workspacePreferences
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.startProviders()
    }

    @Test
    fun startRecordsTheInstallAttribution() {
        val attribution = getKoin().get<Attribution>()
        // Waits up to 5 seconds for the first non-null value of latest, a pair split into the
        // Adjust attribution and its adid; withTimeout throws and fails the test if no value
        // arrives in time.
        val (adjust, adid) = runBlocking { withTimeout(5_000) { attribution.latest.filterNotNull().first() } }

        assertEquals("Organic", adjust.network)
        val properties = FirebaseAnalytics.getInstance(context).userProperties
        assertEquals("Organic", properties["attribution_network"])
        // The adid property must equal the adid from the same emitted pair, which ties the
        // analytics user to that attribution.
        assertEquals(adid, properties["adid"])
        assertTrue(Adjust.getTrackedEvents().any { it.eventToken == "app_open" })
        // Robolectric's app is not debuggable: Adjust's production environment.
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, Adjust.getConfig().environment)
    }

    @Test
    fun deferredDeeplinkIsStoredNotOpened() {
        val service = ReferrerService(context)
        // storeDeeplink returns false here, so the link is not opened; the next line shows it was
        // written under adjust_deeplink instead.
        assertFalse(AttributionProducer.storeDeeplink(service, Uri.parse("launcher://news/42")))
        assertEquals("launcher://news/42", context.workspacePreferences().get("adjust_deeplink", null as String?))

        // Storing the empty Uri removes the saved link, so reading it back gives null.
        AttributionProducer.storeDeeplink(service, Uri.EMPTY)
        assertNull(context.workspacePreferences().get("adjust_deeplink", null as String?))
    }
}
