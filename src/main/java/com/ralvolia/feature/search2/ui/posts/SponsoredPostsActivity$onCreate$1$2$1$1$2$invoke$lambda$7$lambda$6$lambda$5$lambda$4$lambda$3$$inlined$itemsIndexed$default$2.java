package com.ralvolia.feature.search2.ui.posts;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of a row of a group of sponsored posts (itemsIndexed's default): none. */
public final class SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$2 implements Function1 {
    public final List items;

    public SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$2(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
