package com.ralvolia.core.iap

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.ralvolia.core.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Premium (ad-free) subscriptions: asks the store which subscriptions the user owns and keeps
 * the answer in [isPremium] and in the analytics user property "premium".
 */
class BillingService(context: Context, private val analytics: Analytics) :
    PurchasesUpdatedListener, BillingClientStateListener {

    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    private val premium = MutableStateFlow(false)

    val isPremium: StateFlow<Boolean> = premium

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.d("billing setup failed: %d", billingResult.responseCode)
            return
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                update(purchases)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("billing service disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            update(purchases)
        }
    }

    private fun update(purchases: List<Purchase>) {
        val owned = purchases.any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchase.products.any { it in PREMIUM_PRODUCT_IDS }
        }
        premium.value = owned
        analytics.setUserProperty("premium", owned.toString())
    }

    companion object {
        val PREMIUM_PRODUCT_IDS = listOf("premium_monthly", "premium_yearly")
    }
}
