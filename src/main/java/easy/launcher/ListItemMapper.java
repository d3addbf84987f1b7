/*
 * Function that turns an Integer index into an item key from the held list. Kind 0 reads
 * StableKey.key, kind 1 calls HorizontalPagerItemModel.getId(), and any other kind throws
 * IllegalArgumentException.
 */
package easy.launcher;

import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemMapper implements Function1 {

    public final int kind;
    public final List items;

    public ListItemMapper(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // The index must lie within the list and the element must match the kind's type,
                // or get or the cast throws.
                int index = (Integer) value;
                return ((StableKey) items.get(index)).key;
            }
            case 1: {
                int index = (Integer) value;
                return ((HorizontalPagerItemModel) items.get(index)).getId();
            }
            default:
                throw new IllegalArgumentException("No ListItemMapper " + kind);
        }
    }
}
