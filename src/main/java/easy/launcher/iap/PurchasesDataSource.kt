/*
 * Tracks in-app purchase state through Play Billing. Constructing it starts the billing
 * connection, and a successful setup queries the purchases the store already holds. Those results
 * and each later purchase update go through update, which sets an owned flag and a pending flag
 * for every product id. productStates combines the two flags. startPurchase looks up a product's
 * details and opens the store's purchase flow, and shows a toast when that fails.
 */
package easy.launcher.iap

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralvolia.core.iap.BillingService
import easy.launcher.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

/**
 * The in-app products the store reports for this user, one flow per product id: whether it is
 * owned and whether a purchase of it is pending.
 */
class PurchasesDataSource(context: Context) : BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * The class is its own listener, so purchase results arrive in onPurchasesUpdated.
     * enablePendingPurchases lets payments that finish later be reported as PENDING.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * This map and pendingPurchaseIds have exactly the keys in PRODUCT_IDS, so getValue with any
     * other id throws NoSuchElementException. Every flag is false until the store answers.
     */
    @JvmField
    val hasPurchased: Map<String, MutableStateFlow<Boolean>> = PRODUCT_IDS.associateWith { MutableStateFlow(false) }

    @JvmField
    val pendingPurchaseIds: Map<String, MutableStateFlow<Boolean>> = PRODUCT_IDS.associateWith { MutableStateFlow(false) }

    /** Per product: whether it can be bought now, that is neither owned nor pending. */
    @JvmField
    val productStates: Map<String, Flow<Boolean>> = PRODUCT_IDS.associateWith { productId ->
        combine(hasPurchased.getValue(productId), pendingPurchaseIds.getValue(productId)) { owned, pending -> !owned && !pending }
    }

    init {
        // The connection starts at construction. Setup finishes asynchronously in
        // onBillingSetupFinished.
        billingClient.startConnection(this)
    }

    /** Asks the store for the product, then opens its purchase flow; the result comes to onPurchasesUpdated. */
    fun startPurchase(activity: Activity, productId: String = PRODUCT_IDS.first()) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ) { result, details ->
            val productDetails = details.firstOrNull()
            // An empty details list, as for an unknown product id, is handled the same way as an
            // error response.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || productDetails == null) {
                Timber.tag(PurchaseRepository.TAG).d("startPurchase: %s unavailable (%d)", productId, result.responseCode)
                // Falls back to the generic unavailable text when BillingService has no message
                // for the code.
                val message = BillingService.messageOf(result.responseCode) ?: R.string.toast_item_unavailable
                activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
                return@queryProductDetailsAsync
            }
            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
            ).build()
            val launch = billingClient.launchBillingFlow(activity, params)
            Timber.tag(PurchaseRepository.TAG).d("startPurchase: %s launched (%d)", productId, launch.responseCode)
            // A toast appears only for a launch code that BillingService maps to a message. The
            // purchase's outcome arrives later in onPurchasesUpdated.
            BillingService.messageOf(launch.responseCode)?.let { activity.runOnUiThread { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() } }
        }
    }

    /** Buys the other plan of a subscription pair instead of the one asked for. */
    fun startPurchaseWithAlternate(activity: Activity, alternateProductId: String) = startPurchase(activity, alternateProductId)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.tag(PurchaseRepository.TAG).d("onBillingSetupFinished: %d", billingResult.responseCode)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Loads the purchases the store already holds for this user, so the flags are correct
            // before any new purchase.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    update(purchases)
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.tag(PurchaseRepository.TAG).d("onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed purchase, or a null list, leaves the flags as they were.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            update(purchases)
        }
    }

    private fun update(purchases: List<Purchase>) {
        for (productId in PRODUCT_IDS) {
            // A purchase can list several products, so each id is matched by membership. An id
            // missing from the list becomes not owned and not pending. For example, a single
            // PENDING purchase of dev_donation gives owned false and pending true, so
            // productStates reports false.
            val ofProduct = purchases.filter { productId in it.products }
            hasPurchased.getValue(productId).value =
                ofProduct.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            pendingPurchaseIds.getValue(productId).value =
                ofProduct.any { it.purchaseState == Purchase.PurchaseState.PENDING }
        }
    }

    companion object {
        val PRODUCT_IDS = listOf("dev_donation")
    }
}
