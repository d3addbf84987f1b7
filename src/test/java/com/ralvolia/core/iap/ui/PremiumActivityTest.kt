/*
 * Opens PremiumActivity with a headline extra under Robolectric and checks that the headline is
 * shown and that the store reports the item unavailable. Pressing subscribe asks the store again
 * and is refused: the status text and a toast show the same message, BillingService stays
 * non-premium, and the screen does not finish. idle runs queued main-looper work, so store replies
 * reach the views before each check.
 */
package com.ralvolia.core.iap.ui

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.ralvolia.core.iap.BillingService
import easy.launcher.AppStart
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    @Before
    fun start() = AppStart.startProviders()

    /**
     * Runs every task queued on the main looper up to now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun premiumScreenAsksTheStoreAndThePurchaseIsRefused() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumActivity::class.java)
            .putExtra(PremiumActivity.EXTRA_HEADLINE, "Create codes with premium")
        val activity = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Create codes with premium", activity.findViewById<TextView>(R.id.premium_headline).text.toString())
        // The stand-in store has no subscriptions to offer.
        val status = activity.findViewById<TextView>(R.id.premium_status)
        assertEquals(activity.getString(R.string.toast_item_unavailable), status.text.toString())

        // Subscribe asks the store again and is refused: nothing is bought, the screen stays.
        status.text = ""
        val subscribe = activity.findViewById<Button>(R.id.premium_subscribe)
        assertTrue(subscribe.isEnabled)
        subscribe.performClick()
        idle()
        assertEquals(activity.getString(R.string.toast_item_unavailable), status.text.toString())
        assertEquals(activity.getString(R.string.toast_item_unavailable), ShadowToast.getTextOfLatestToast())
        // Reads BillingService from Koin's global context; its isPremium value stays false after
        // the refused purchase.
        assertFalse(GlobalContext.get().get<BillingService>().isPremium.value)
        assertFalse(activity.isFinishing)
    }
}
