/*
 * Wraps a sponsored post tap as a one-argument function: the untyped item is cast to SponsoredPost
 * and handed to the host's openPost, then Unit is returned.
 */
package easy.launcher.workspace;

import com.ralvolia.core.search.data.model.SponsoredPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A sponsored post's tap: opens the post. */
public final class NegativeOne$NegativeOneContent$4$1$1$7$1 implements Function1 {
    public final NegativeOne host;

    public NegativeOne$NegativeOneContent$4$1$1$7$1(NegativeOne host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object post) {
        host.openPost((SponsoredPost) post);
        return Unit.INSTANCE;
    }
}
