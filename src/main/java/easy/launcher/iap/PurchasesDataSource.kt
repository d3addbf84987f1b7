package easy.launcher.iap

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * The in-app products the store reports for this user, one flow per product id: whether it is
 * owned and whether a purchase of it is pending.
 */
class PurchasesDataSource(context: Context) : BillingClientStateListener, PurchasesUpdatedListener {

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    @JvmField
    val hasPurchased: Map<String, MutableStateFlow<Boolean>> = PRODUCT_IDS.associateWith { MutableStateFlow(false) }

    @JvmField
    val pendingPurchaseIds: Map<String, MutableStateFlow<Boolean>> = PRODUCT_IDS.associateWith { MutableStateFlow(false) }

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.tag(PurchaseRepository.TAG).d("onBillingSetupFinished: %d", billingResult.responseCode)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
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
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            update(purchases)
        }
    }

    private fun update(purchases: List<Purchase>) {
        for (productId in PRODUCT_IDS) {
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
