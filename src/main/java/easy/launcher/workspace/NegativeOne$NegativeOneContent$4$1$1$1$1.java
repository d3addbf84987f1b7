/*
 * A no-argument function that calls openWeather on the NegativeOne it was built with, then returns
 * Unit as Function0 requires.
 */
package easy.launcher.workspace;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The weather card's tap: opens the weather screen. */
public final class NegativeOne$NegativeOneContent$4$1$1$1$1 implements Function0 {
    public final NegativeOne host;

    public NegativeOne$NegativeOneContent$4$1$1$1$1(NegativeOne host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        host.openWeather();
        return Unit.INSTANCE;
    }
}
