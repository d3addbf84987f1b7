/*
 * Tracks a current index and exposes a window of indices around the page that contains it. The
 * window starts one margin before the page start, clamped at 0, and ends one margin past the page
 * end, exclusive; it is held in a MutableState with structural equality and read through getValue.
 */
package easy.launcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PageWindowState implements StateSource {
    public int currentIndex;
    public final MutableState range;
    public final int pageSize;
    public final int margin;

    public final void setIndex(int value) {
        // Same index returns early, so the range is only recomputed when the index actually
        // changes.
        if (value == this.currentIndex) {
            return;
        }
        this.currentIndex = value;
        // Rounds the index down to its page start; with pageSize 10 and margin 2, index 23 gives
        // start 20 and range 18 until 32, and index 5 gives start 0 and range 0 until 12. A
        // pageSize of 0 throws ArithmeticException.
        int startPage = (value / this.pageSize) * this.pageSize;
        this.range.setValue(RangesKt.until(Math.max(startPage - this.margin, 0), startPage + this.pageSize + this.margin));
    }

    public PageWindowState(int index, int pageSize, int margin) {
        this.pageSize = pageSize;
        this.margin = margin;
        // Same window formula as setIndex, so the initial range matches what setIndex would
        // produce for this index.
        int pageStart = (index / pageSize) * pageSize;
        this.range = new MutableState(RangesKt.until(Math.max(pageStart - margin, 0), pageStart + pageSize + margin), EqualityPolicies.structural);
        this.currentIndex = index;
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.range.getValue();
    }
}
