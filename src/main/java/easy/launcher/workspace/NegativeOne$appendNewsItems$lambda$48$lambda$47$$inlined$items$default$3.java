/*
 * Maps a lazy-list index to a headline's content type: the boxed index is unboxed and the headline
 * there is fed to contentType, so index 2 yields contentType(items[2]).
 */
package easy.launcher.workspace;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of the headline at an index. */
public final class NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$3 implements Function1 {
    public final Function1 contentType;
    public final List items;

    public NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$3(Function1 contentType, List items) {
        this.contentType = contentType;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return contentType.invoke(items.get(((Number) index).intValue()));
    }
}
