/*
 * Checks purchase state against the test BillingClient, whose owned products are set per case with
 * setOwnedProductsForTest and cleared after each test. canPurchaseDonation builds a fresh
 * CanPurchaseProvider chain, observes its LiveData and idles the main looper to read one value.
 * The premium test builds a new BillingService after each change of owned products and checks both
 * isPremium and the premium analytics property.
 */
package easy.launcher.services

import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.BillingClient
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.iap.BillingService
import easy.launcher.iap.CanPurchaseProvider
import easy.launcher.iap.PurchaseRepository
import easy.launcher.iap.PurchasesDataSource
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun resetStore() {
        // Clears the owned products so the next test starts with nothing owned.
        BillingClient.setOwnedProductsForTest(emptyList())
    }

    private fun canPurchaseDonation(): Boolean? {
        val provider = CanPurchaseProvider(PurchaseRepository(PurchasesDataSource(context), MainScope()))
        val live = provider.canPurchase()
        var value: Boolean? = null
        // The cast expects the LiveData to emit Booleans. If nothing is emitted before the looper
        // idles, value stays null, so a null return means no answer arrived.
        live.observeForever { value = it as Boolean }
        // Lets work queued on the main scope deliver its result to the observer before value is
        // read.
        ShadowLooper.idleMainLooper()
        return value
    }

    @Test
    fun donationCanBeBoughtUntilTheStoreReportsItOwned() {
        assertEquals(true, canPurchaseDonation())
        BillingClient.setOwnedProductsForTest(listOf("dev_donation"))
        assertEquals(false, canPurchaseDonation())
    }

    @Test
    fun premiumFollowsOwnedSubscriptionAndSetsTheAnalyticsProperty() {
        val analytics = Analytics(context, emptyList())
        // A new BillingService is built after each store change; earlier instances are not checked
        // again.
        val unpaid = BillingService(context, analytics)
        ShadowLooper.idleMainLooper()
        assertFalse(unpaid.isPremium.value)
        // The property is written as the string false when nothing is owned, rather than left
        // unset.
        assertEquals("false", analytics.getUserProperty("premium", null))

        BillingClient.setOwnedProductsForTest(listOf("dev_donation"))
        val donationOnly = BillingService(context, analytics)
        ShadowLooper.idleMainLooper()
        // Owning only the donation must not count as premium.
        assertFalse(donationOnly.isPremium.value)

        BillingClient.setOwnedProductsForTest(listOf("premium_yearly"))
        val paid = BillingService(context, analytics)
        ShadowLooper.idleMainLooper()
        assertTrue(paid.isPremium.value)
        assertEquals("true", analytics.getUserProperty("premium", null))
    }
}
