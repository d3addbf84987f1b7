package com.ralvolia.core.iap

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralvolia.core.analytics.Analytics
import easy.launcher.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Premium (ad-free) subscriptions: asks the store which subscriptions the user owns and keeps
 * the answer in [isPremium] and in the analytics user property "premium"; offers the premium
 * subscriptions ([products]) and starts their purchase, whose answer comes to [billingResponse].
 */
class BillingService(context: Context, private val analytics: Analytics) :
    PurchasesUpdatedListener, BillingClientStateListener {

    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    private val premium = MutableStateFlow(false)

    val isPremium: StateFlow<Boolean> = premium

    private val offered = MutableStateFlow<List<ProductDetails>>(emptyList())

    /** The premium subscriptions the store offers, as of the last query. */
    val products: StateFlow<List<ProductDetails>> = offered

    private val response = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The store's response code to each product query, purchase and purchase update. */
    val billingResponse: SharedFlow<Int> = response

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

    /** Asks the store for the premium subscriptions; [then] gets them when the store answers OK. */
    fun queryProducts(then: (List<ProductDetails>) -> Unit = {}) {
        val productList = PREMIUM_PRODUCT_IDS.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build()) { result, details ->
            offered.value = details
            response.tryEmit(result.responseCode)
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                then(details)
            }
        }
    }

    /** Asks the store for [productId], then opens its purchase flow; the purchase comes to onPurchasesUpdated. */
    fun startPurchase(activity: Activity, productId: String) = queryProducts { details ->
        val productDetails = details.firstOrNull { it.productId == productId } ?: return@queryProducts
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
        ).build()
        response.tryEmit(billingClient.launchBillingFlow(activity, params).responseCode)
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("billing service disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        response.tryEmit(billingResult.responseCode)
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

        /** The message telling the user of a store's failed answer; null for OK. */
        @JvmStatic
        fun messageOf(responseCode: Int): Int? = when (responseCode) {
            BillingClient.BillingResponseCode.OK -> null
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> R.string.toast_item_unavailable
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> R.string.toast_billing_unavailable
            else -> R.string.toast_service_unavailable
        }
    }
}
