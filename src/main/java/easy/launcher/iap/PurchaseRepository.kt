package easy.launcher.iap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The app's purchases: the store's answers, and the scope purchase work runs in. */
class PurchaseRepository(
    @JvmField val purchasesDataSource: PurchasesDataSource,
    val scope: CoroutineScope,
) {
    /** Whether the user owns the donation. */
    val purchaseFlow: Flow<Boolean>
        get() = purchasesDataSource.hasPurchased.getValue("dev_donation")

    companion object {
        const val TAG = "PurchaseRepository"
    }
}
