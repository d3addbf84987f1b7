/*
 * Draws one row of the sponsored posts list. Given the row's index and the Composer, it either
 * skips the row's group or calls SponsoredPostRow with the activity, the post at that index and
 * the index itself.
 */
package com.ralvolia.feature.search2.ui.posts;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.search.data.model.SponsoredPost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** A row of a group of sponsored posts (itemsIndexed's item content): the post at the index. */
public final class SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$3 implements Function4 {
    /**
     * This is the list that the index points into; each element is cast to SponsoredPost.
     */
    public final List items;
    public final SponsoredPostsActivity activity;

    public SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$3(List items, SponsoredPostsActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object p3, Object p4) {
        // The third argument is the Composer, and the fourth holds the change flags.
        Composer composer = (Composer) p3;
        int position = ((Number) index).intValue();
        // When the flags masked with 145 equal 144 and the composer is skipping, the row's earlier
        // output is kept and SponsoredPostRow is not called.
        if ((((Number) p4).intValue() & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The row is called with flags 0.
            SponsoredPostsActivityKt.SponsoredPostRow(activity, (SponsoredPost) items.get(position), position, composer, 0);
        }
        // Unit is returned because the Function4 result has no value.
        return Unit.INSTANCE;
    }
}
