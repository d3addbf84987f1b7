/*
 * Gives every sponsored post the content type null, so all of them share one type and a lazy list
 * may reuse any post's composition for another.
 */
package easy.launcher.workspace;

import kotlin.jvm.functions.Function1;

/** The sponsored posts' content type: none. */
public final class NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$1 implements Function1 {
    public static final NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$1 INSTANCE = new NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$1();

    @Override
    public final Object invoke(Object item) {
        return null;
    }
}
