/*
 * View model that reports whether the developer donation product can be bought, judged from its
 * purchased and pending state.
 */
package easy.launcher.iap;

import easy.launcher.ViewModelBase;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CanPurchaseProvider extends ViewModelBase {

    public final PurchaseRepository dataSource;

    public CanPurchaseProvider(PurchaseRepository purchaseRepository) {
        this.dataSource = purchaseRepository;
    }

    public final androidx.lifecycle.LiveData canPurchase() {
        PurchasesDataSource source = this.dataSource.purchasesDataSource;
        // Both maps must hold an entry under this product id.
        MutableStateFlow pending = (MutableStateFlow) source.pendingPurchaseIds.get("dev_donation");
        // flowCombine emits again whenever either state flow changes, and asLiveData builds a new
        // LiveData on each call.
        return androidx.lifecycle.FlowLiveDataConversions.asLiveData(FlowKt.flowCombine((MutableStateFlow) source.hasPurchased.get("dev_donation"), pending,
                new PurchasesDataSource$canPurchase$1(null)));
    }
}
