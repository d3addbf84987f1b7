/*
 * Wraps an offer tap as a one-argument function: the untyped item is cast to CpaOffer and handed
 * to the host's openOffer, then Unit is returned.
 */
package easy.launcher.workspace;

import easy.launcher.cpa.data.api.model.CpaOffer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An offer's tap: opens the offer. */
public final class NegativeOne$NegativeOneContent$4$1$1$8$1 implements Function1 {
    public final NegativeOne host;

    public NegativeOne$NegativeOneContent$4$1$1$8$1(NegativeOne host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object offer) {
        host.openOffer((CpaOffer) offer);
        return Unit.INSTANCE;
    }
}
