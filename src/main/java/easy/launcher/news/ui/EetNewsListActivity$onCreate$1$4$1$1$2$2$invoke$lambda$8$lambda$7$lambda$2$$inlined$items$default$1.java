/*
 * Returns null as the content type for any article, so all rows of this list share one content
 * type.
 */
package easy.launcher.news.ui;

import kotlin.jvm.functions.Function1;

/** The news list articles' content type: none. */
public final class EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$1 implements Function1 {
    /**
     * A single shared instance serves every call, since the function holds no state.
     */
    public static final EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$1 INSTANCE = new EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$2$$inlined$items$default$1();

    @Override
    public final Object invoke(Object item) {
        return null;
    }
}
