/*
 * Renders the item at a lazy-list index: the boxed index is unboxed, and the SponsoredPost at that
 * position is drawn by SponsoredPostItem with the shared onClick; the scope argument goes unused.
 */
package easy.launcher.workspace;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.search.data.model.SponsoredPost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** The sponsored post at an index, as a card; a tap hands it to onClick. */
public final class NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$4 implements Function4 {
    public final List items;
    public final Function1 onClick;

    public NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$4(List items, Function1 onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The caller's changed flags are dropped, and SponsoredPostItem always receives 0 as its
        // own.
        NegativeOneCardsKt.SponsoredPostItem((SponsoredPost) items.get(((Number) index).intValue()), onClick, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
