/*
 * Wraps a Function0 and adapts its result according to an integer kind fixed at construction.
 * invoke calls the source exactly once and then casts, negates, tests, reads a field of, or
 * discards the result, returning Unit for the kinds that discard.
 */
package easy.launcher;

import com.ralvolia.feature.remote.domain.models.Device;
import com.ralvolia.feature.remote.domain.models.UserData;
import com.ralvolia.feature.remote.network.utils.DeviceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConvertingFunction0 implements Function0 {
    public final int kind;
    public final Function0 source;

    public ConvertingFunction0(Function0 function0, int i) {
        this.kind = i;
        this.source = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (String) this.source.invoke();
            case 1:
                Object objInvoke = this.source.invoke();
                // getClass makes a null result throw here before the Boolean cast.
                objInvoke.getClass();
                return (Boolean) objInvoke;
            case 2:
                // Negates the source's Boolean; a null result throws on unboxing.
                return Boolean.valueOf(!((Boolean) this.source.invoke()).booleanValue());
            case 3:
                this.source.invoke();
                return Unit.INSTANCE;
            case 4:
                this.source.invoke();
                return Unit.INSTANCE;
            case 5:
                this.source.invoke();
                return Unit.INSTANCE;
            case 6:
                return Boolean.valueOf(((UserData) this.source.invoke()).isHapticsEnabled());
            case 7:
                return (Device) this.source.invoke();
            case 8:
                return ((UserData) this.source.invoke()).getConnectionHistory();
            case 9:
                return Boolean.valueOf(this.source.invoke() != null);
            case 10:
                Device device = (Device) this.source.invoke();
                // Yields true when there is no device or its type is not Android, and false only
                // for a present Android device.
                return Boolean.valueOf((device != null ? device.getDeviceType() : null) != DeviceType.Android);
            // Any kind outside 0 to 10 behaves like kinds 3 to 5: run the source, return Unit.
            default:
                this.source.invoke();
                return Unit.INSTANCE;
        }
    }
}
