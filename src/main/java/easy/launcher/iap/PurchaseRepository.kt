package easy.launcher.iap

import kotlinx.coroutines.CoroutineScope

/** The app's purchases: the store's answers, and the scope purchase work runs in. */
class PurchaseRepository(
    @JvmField val purchasesDataSource: PurchasesDataSource,
    val scope: CoroutineScope,
) {
    companion object {
        const val TAG = "PurchaseRepository"
    }
}
