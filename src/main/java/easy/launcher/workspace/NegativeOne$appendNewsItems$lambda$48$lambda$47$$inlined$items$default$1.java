/*
 * Gives every sponsored post the content type null, so all of them share one type and a lazy list
 * may reuse one post's composition for another.
 */
package easy.launcher.workspace;

import kotlin.jvm.functions.Function1;

/** The headlines' content type: none. */
public final class NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$1 implements Function1 {
    public static final NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$1 INSTANCE = new NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$1();

    @Override
    public final Object invoke(Object item) {
        return null;
    }
}
