package easy.launcher;

import android.util.SparseIntArray;

public abstract class SpanCalculator {

    public final SparseIntArray spanIndexCache = new SparseIntArray();

    public final SparseIntArray spanOffsetCache = new SparseIntArray();

    /**
     * Returns the number of spans occupied by an item in the given position.
     *
     * @param position The position of the item.
     * @return The number of spans occupied by the item.
     */
    public abstract int getSpanSize(int position);

    /**
     * Returns the index of the line that holds the provided position.
     *
     * @param position   The item position for which we want to calculate the span index.
     * @param spanCount  span count.
     * @return The line index of the item.
     */
    public final int getSpanIndex(int position, int spanCount) {
        // Each call walks every earlier position, calling getSpanSize once for each.
        int positionSpanSize = getSpanSize(position);
        int spanIndex = 0;
        int laneAssignedSize = 0;
        for (int i = 0; i < position; i++) {
            int size = getSpanSize(i);
            laneAssignedSize += size;
            if (laneAssignedSize == spanCount) {
                spanIndex++;
                laneAssignedSize = 0;
            } else if (laneAssignedSize > spanCount) {
                spanIndex++;
                laneAssignedSize = size;
            }
        }
        if (laneAssignedSize + positionSpanSize > spanCount) {
            spanIndex++; // cannot fit, move to next lane
        }
        return spanIndex;
    }

    /**
     * Returns the final span offset of the provided position.
     *
     * @param position  The item position for which we want to calculate the span offset.
     * @param spanCount The total span count.
     * @return The final span offset, or 0 when the item starts a new line.
     */
    public int getSpanOffset(int position, int spanCount) {
        int spanSize = getSpanSize(position);
        // A full-width item always starts at offset 0.
        if (spanSize == spanCount) return 0;
        int startOffset = 0;
        for (int i = 0; i < position; i++) {
            int size = getSpanSize(i);
            startOffset += size;
            if (startOffset == spanCount) {
                startOffset = 0;
            } else if (startOffset > spanCount) {
                startOffset = size;
            }
        }
        // With 4 spans and sizes 1 and 2, position 1 gives 1 + 2 <= 4, so its offset is 1. An item
        // that does not fit wraps to offset 0.
        if (startOffset + spanSize <= spanCount) {
            return startOffset;
        } else {
            return 0;
        }
    }

    /**
     * Clears the span index cache.
     */
    public final void clearCache() {
        spanIndexCache.clear();
    }
}
