package easy.launcher.workspace;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The key of the headline at an index: the key function applied to it. */
public final class NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$2 implements Function1 {
    public final Function1 key;
    public final List items;

    public NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$2(Function1 key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return key.invoke(items.get(((Number) index).intValue()));
    }
}
