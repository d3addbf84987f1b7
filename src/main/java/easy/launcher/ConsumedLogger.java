/*
 * Flow collector that receives a list of strings and writes each one to the debug log as
 * "Consumed: " under PurchaseRepository's tag.
 */
package easy.launcher;

import android.util.Log;

import easy.launcher.iap.PurchaseRepository;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConsumedLogger implements FlowCollector {
    /**
     * The collector holds no state, so one shared instance serves every collection.
     */
    public static final ConsumedLogger instance = new ConsumedLogger();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value must be a List of Strings, or the casts throw.
        Iterator it = ((List) value).iterator();
        while (it.hasNext()) {
            Log.d(PurchaseRepository.TAG, "Consumed: " + ((String) it.next()));
        }
        return Unit.INSTANCE;
    }
}
