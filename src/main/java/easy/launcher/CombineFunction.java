/*
 * Called with a new value from one input of a two-input combination. It reads the current value of
 * the other LiveData and, if that value is non-null, passes both values to the Function2. The
 * result is then set on the MediatorLiveData.
 */
package easy.launcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombineFunction implements Function1 {

    public final LiveData combiner;
    public final Function2 target;
    public final MediatorLiveData source;
    public final int callSiteKey;

    public CombineFunction(LiveData a, MediatorLiveData b, Function2 c, int callsiteKey) {
        this.callSiteKey = callsiteKey;
        this.combiner = a;
        this.source = b;
        this.target = c;
    }

    @Override
    public final Object invoke(Object value) {
        // Key 0 passes the incoming value as the first argument, and any other key passes it as
        // the second, so the argument order stays the same whichever input fired.
        switch (this.callSiteKey) {
            case 0:
                Object latest = this.combiner.getValue();
                // While the other input has no value, nothing is emitted, so output starts only
                // once both inputs have values.
                if (latest != null) {
                    Object combined = this.target.invoke(value, latest);
                    this.source.setValue(combined);
                }
                break;
            default:
                latest = this.combiner.getValue();
                if (latest != null) {
                    Object combined = this.target.invoke(latest, value);
                    this.source.setValue(combined);
                }
        }
        return Unit.INSTANCE;
    }


}
