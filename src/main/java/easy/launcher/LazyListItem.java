/*
 * Contract for a measured lazy-layout item: its main-axis size and offset, placement, span and
 * lane, key, per-slot content type and placeable id, and release of its resources.
 */
package easy.launcher;

public interface LazyListItem {
    int getMainAxisSize();

    int getOffset();

    boolean isVisible();

    long getPlacementKey();

    boolean isPlaced();

    void place(int xOffset, int yOffset, int crossAxisExtent, int mainAxisExtent);

    int getSpanCount();

    int getIndex();

    Object getKey();

    Object getContentType(int slot);

    void releaseResources();

    long getPlaceableId(int slot);

    int getLaneIndex();
}
