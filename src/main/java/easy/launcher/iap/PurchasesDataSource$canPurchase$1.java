package easy.launcher.iap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Combines a product's owned and pending flags: it can be bought only when it is neither owned
 * nor pending.
 */
final class PurchasesDataSource$canPurchase$1 implements Function3<Boolean, Boolean, Continuation<? super Boolean>, Object> {

    PurchasesDataSource$canPurchase$1(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Boolean hasPurchased, Boolean pending, Continuation<? super Boolean> continuation) {
        return !hasPurchased && !pending;
    }
}
