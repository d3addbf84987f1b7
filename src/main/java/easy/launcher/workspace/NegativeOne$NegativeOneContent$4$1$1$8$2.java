/*
 * Wraps the offers card's more button as a no-argument function that calls the host's openOffers
 * and returns Unit.
 */
package easy.launcher.workspace;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The offers card's button: opens the offers list. */
public final class NegativeOne$NegativeOneContent$4$1$1$8$2 implements Function0 {
    public final NegativeOne host;

    public NegativeOne$NegativeOneContent$4$1$1$8$2(NegativeOne host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        host.openOffers();
        return Unit.INSTANCE;
    }
}
