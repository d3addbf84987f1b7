package com.ralvolia.feature.search2.ui.posts;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The key of a row of a group of sponsored posts (itemsIndexed's key): the key lambda of its index and post. */
public final class SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$1 implements Function1 {
    public final Function2 key;
    public final List items;

    public SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$1(Function2 key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return key.invoke(index, items.get(((Number) index).intValue()));
    }
}
