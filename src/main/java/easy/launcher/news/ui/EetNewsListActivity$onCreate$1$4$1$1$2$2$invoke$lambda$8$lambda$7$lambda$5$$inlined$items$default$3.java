/*
 * Turns the lazy list's index into an article and asks the item-based contentType function for its
 * type; for example, index 2 returns contentType(items.get(2)).
 */
package easy.launcher.news.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of the news list's article at an index. */
public final class EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$3 implements Function1 {
    public final Function1 contentType;
    public final List items;

    public EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$3(Function1 contentType, List items) {
        this.contentType = contentType;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // The index arrives boxed and is read through Number. An index past the end of the list
        // throws.
        return contentType.invoke(items.get(((Number) index).intValue()));
    }
}
