/*
 * Wraps a headline tap as a one-argument function: the untyped item is cast to NewsArticle2 and
 * handed to the host's openArticle, then Unit is returned.
 */
package easy.launcher.workspace;

import easy.launcher.NewsArticle2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A headline's tap: opens the article. */
public final class NegativeOne$NegativeOneContent$4$1$1$11$1 implements Function1 {
    public final NegativeOne host;

    public NegativeOne$NegativeOneContent$4$1$1$11$1(NegativeOne host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object article) {
        host.openArticle((NewsArticle2) article);
        return Unit.INSTANCE;
    }
}
