/*
 * Each method switches on kind and casts the held state: 0 to the lazy grid state, 1 to the lazy
 * list state, 2 to the staggered grid state, and any other value to the pager state. Kind and
 * state type must therefore agree, or a ClassCastException follows. getOffsetForItem builds on
 * getLastVisibleIndex, getStartPadding and getEndPadding. It uses a visible item's measured offset
 * directly and otherwise estimates the distance from an average item or line size. scrollToItem
 * moves the state itself, and convertDelta hands every kind to the delegate.
 */
package easy.launcher;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * Exposes the scroll position of a lazy grid, lazy list, staggered grid or pager state, chosen by {@code kind},
 * through {@link ScrollPositionTarget}, and forwards delta conversion to a delegate {@link ScrollDeltaConverter}.
 */
public final class ScrollPositionAdapter implements ScrollPositionTarget, ScrollDeltaConverter {
    public final int kind;
    public final ScrollableState state;
    public final ScrollDeltaConverter delegate;

    public ScrollPositionAdapter(ScrollDeltaConverter scrollDeltaConverter, ScrollableState scrollableState, int kind) {
        this.kind = kind;
        this.state = scrollableState;
        this.delegate = scrollDeltaConverter;
    }

    @Override
    public final int getLastVisibleIndex() {
        switch (this.kind) {
            case 0 -> {
                // The last entry of visibleItemsInfo gives the index; an empty list yields 0.
                GridItemInfo gridItemInfo = (GridItemInfo) CollectionsKt.lastOrNull(((androidx.compose.foundation.lazy.grid.f) this.state).g().visibleItemsInfo);
                return gridItemInfo != null ? ((GridMeasuredItem) gridItemInfo).index : 0;
            }
            case 1 -> {
                MeasuredLazyItem listItem = (MeasuredLazyItem) CollectionsKt.lastOrNull(((androidx.compose.foundation.lazy.e) this.state).h().visibleItemsInfo);
                return listItem != null ? ((ListVisibleItem) listItem).index : 0;
            }
            case 2 -> {
                StaggeredMeasuredItem staggeredItem = (StaggeredMeasuredItem) CollectionsKt.lastOrNull(((androidx.compose.foundation.lazy.staggeredgrid.f) this.state).g().visibleItemsInfo);
                return staggeredItem != null ? ((StaggeredVisibleItem) staggeredItem).index : 0;
            }
            default -> {
                // The pager branch uses last, which throws NoSuchElementException on an empty
                // pages list instead of returning 0.
                return ((PagerVisiblePage) CollectionsKt.last(((androidx.compose.foundation.pager.f) this.state).k().pages)).index;
            }
        }
    }

    @Override
    public final void scrollToItem(int index, int offset) {
        switch (this.kind) {
            // Grid and list states take index, offset and true; the staggered state takes only
            // index and offset.
            case 0 -> ((androidx.compose.foundation.lazy.grid.f) this.state).k(index, offset, true);
            case 1 -> ((androidx.compose.foundation.lazy.e) this.state).k(index, offset, true);
            case 2 -> ((androidx.compose.foundation.lazy.staggeredgrid.f) this.state).i(index, offset);
            default -> {
                androidx.compose.foundation.pager.f pagerState = (androidx.compose.foundation.pager.f) this.state;
                // The offset is divided by n() before it is passed; for example, offset 150 with
                // n() returning 600 passes 0.25.
                pagerState.s(index, (float) offset / pagerState.n(), true);
            }
        }
    }

    @Override
    public final float convertDelta(float delta) {
        switch (this.kind) {
            case 0, 1, 2 -> {
                // Every kind gives the same delegate result.
                return this.delegate.convertDelta(delta);
            }
        }
        return this.delegate.convertDelta(delta);
    }

    @Override
    public final int getOffsetForItem(int index, int offset) {
        switch (this.kind) {
            case 0 -> {
                androidx.compose.foundation.lazy.grid.f lazyGridState = (androidx.compose.foundation.lazy.grid.f) this.state;
                GridLayoutInfo layoutInfo = lazyGridState.g();
                // With no visible items the result is 0 for any index and offset.
                if (layoutInfo.visibleItemsInfo.isEmpty()) {
                    return 0;
                }
                // The range test uses getStartPadding() as its lower bound and
                // getLastVisibleIndex() as its upper bound. An index inside the range uses the
                // matching item's measured offset, and a match that is not found counts as 0.
                int firstVisibleIndex = getStartPadding();
                if (index <= getLastVisibleIndex() && firstVisibleIndex <= index) {
                    List list = layoutInfo.visibleItemsInfo;
                    int size = list.size();
                    GridItemInfo target = null;
                    for (int i = 0; i < size; i++) {
                        GridItemInfo gridItemInfo = (GridItemInfo) list.get(i);
                        if (((GridMeasuredItem) gridItemInfo).index == index) {
                            target = gridItemInfo;
                            break;
                        }
                    }
                    Integer num = null;
                    // offsets packs two ints into one long: vertical grids read the low 32 bits
                    // and horizontal grids the high 32 bits. For example, 0x0000000A00000064 gives
                    // 100 vertically and 10 horizontally.
                    if (layoutInfo.orientation == Orientation.Vertical) {
                        if (target != null) {
                            num = (int) (((GridMeasuredItem) target).offsets & 4294967295L);
                        }
                    } else if (target != null) {
                        num = (int) (((GridMeasuredItem) target).offsets >> 32);
                    }
                    return (num != null ? num : 0) + offset;
                } else {
                    // Outside the range the distance is counted in lines. The index distance is
                    // divided by slotsPerLine, then multiplied by the span from
                    // MatrixMath.inferSpan, and the end padding is subtracted.
                    int slotsPerLine = ((GridLayoutInfo) lazyGridState.e.getValue()).slotsPerLine;
                    int inferSpan = MatrixMath.inferSpan(layoutInfo);
                    // Round the line distance away from the first visible line.
                    int direction = index < getStartPadding() ? -1 : 1;
                    // With start 3, slotsPerLine 3 and span 100: index 10 gives (7 + 2) / 3 = 3
                    // lines, or 300. Index 0 gives (-3 - 2) / 3 = -1 line, because Java integer
                    // division truncates toward zero.
                    int lineOffset = (((index - getStartPadding()) + ((slotsPerLine - 1) * direction)) / slotsPerLine) * inferSpan;
                    return offset + (lineOffset - getEndPadding());
                }
            }
            case 1 -> {
                ListLayoutInfo layoutInfo = ((androidx.compose.foundation.lazy.e) this.state).h();
                if (layoutInfo.visibleItemsInfo.isEmpty()) {
                    return 0;
                }
                int firstVisibleIndex = getStartPadding();
                if (index <= getLastVisibleIndex() && firstVisibleIndex <= index) {
                    List list = layoutInfo.visibleItemsInfo;
                    int size = list.size();
                    MeasuredLazyItem target = null;
                    for (int i = 0; i < size; i++) {
                        MeasuredLazyItem listItem = (MeasuredLazyItem) list.get(i);
                        if (((ListVisibleItem) listItem).index == index) {
                            target = listItem;
                            break;
                        }
                    }
                    // If no visible entry has this index, itemOffset stays 0 and only offset is
                    // returned.
                    int itemOffset = 0;
                    if (target != null) {
                        itemOffset = ((ListVisibleItem) target).offset;
                    }
                    return itemOffset + offset;
                } else {
                    // The estimate uses the average item size from Preconditions2. For example,
                    // index 20, start 5, average 40, end padding 8 and offset 0 give 15 * 40 - 8 =
                    // 592.
                    int itemSize = Preconditions2.averageItemSize(layoutInfo);
                    return (index - getStartPadding()) * itemSize - getEndPadding() + offset;
                }
            }
            case 2 -> {
                androidx.compose.foundation.lazy.staggeredgrid.f lazyStaggeredGridState = (androidx.compose.foundation.lazy.staggeredgrid.f) this.state;
                StaggeredLayoutInfo layoutInfo = lazyStaggeredGridState.g();
                if (layoutInfo.visibleItemsInfo.isEmpty()) {
                    return 0;
                }
                // The staggered branch searches the visible items without a range check, and any
                // index not found is estimated.
                List list = layoutInfo.visibleItemsInfo;
                int size = list.size();
                StaggeredMeasuredItem target = null;
                for (int i = 0; i < size; i++) {
                    StaggeredMeasuredItem staggeredItem = (StaggeredMeasuredItem) list.get(i);
                    if (((StaggeredVisibleItem) staggeredItem).index == index) {
                        target = staggeredItem;
                        break;
                    }
                }
                int itemOffset;
                if (target == null) {
                    int lineSize = StaggeredLaneHelper.averageLineSize(layoutInfo);
                    int laneCount = ((StaggeredLayoutInfo) lazyStaggeredGridState.d_2.getValue()).laneInfo.lanes.length;
                    // Index and start are each divided by laneCount before subtracting. With 3
                    // lanes, index 10 and start 4 give 3 - 1 = 2 lines, times the average line
                    // size, minus the end padding.
                    itemOffset = (index / laneCount - getStartPadding() / laneCount) * lineSize - getEndPadding();
                } else {
                    // A found item's offset is read as in the grid: low 32 bits when vertical,
                    // high 32 bits otherwise.
                    itemOffset = (int) (layoutInfo.orientation == Orientation.Vertical
                            ? ((StaggeredVisibleItem) target).offsets & 4294967295L
                            : ((StaggeredVisibleItem) target).offsets >> 32);
                }
                return itemOffset + offset;
            }
            default -> {
                androidx.compose.foundation.pager.f pagerState = (androidx.compose.foundation.pager.f) this.state;
                int pageDelta = index - pagerState.j();
                // The page distance from j() times n(), minus the snap offset times n(), plus
                // offset, is rounded to an int. For example, j() 2, index 4, n() 500, snap offset
                // 0.1 and offset 0 give 1000 - 50 = 950.
                int delta = MathKt.roundToInt(pagerState.n() * pageDelta - ((SnapOffsetState) pagerState.d_2.d).getSnapOffset() * pagerState.n() + offset);
                // The absolute position is clamped between h and g_2, and the current offset is
                // subtracted again, so the result is relative. Continuing the example with
                // offsetOf 1000, h at most 1000 and g_2 1500: 1950 clamps to 1500, giving 500.
                return (int) (RangesKt.coerceIn(PointTable.offsetOf(pagerState) + delta, pagerState.h, pagerState.g_2) - PointTable.offsetOf(pagerState));
            }
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.kind) {
            case 0 -> {
                // Grid and list read d_2.c and staggered reads c.e, each through j(); the pager
                // returns its field f.
                return ((androidx.compose.foundation.lazy.grid.f) this.state).d_2.c.j();
            }
            case 1 -> {
                return ((androidx.compose.foundation.lazy.e) this.state).d_2.c.j();
            }
            case 2 -> {
                return ((androidx.compose.foundation.lazy.staggeredgrid.f) this.state).c.e.j();
            }
            default -> {
                return ((androidx.compose.foundation.pager.f) this.state).f;
            }
        }
    }

    @Override
    public final int getStartPadding() {
        switch (this.kind) {
            case 0 -> {
                // Grid and list read d_2.b and staggered reads c.c, each through j(); the pager
                // returns its field e.
                return ((androidx.compose.foundation.lazy.grid.f) this.state).d_2.b.j();
            }
            case 1 -> {
                return ((androidx.compose.foundation.lazy.e) this.state).d_2.b.j();
            }
            case 2 -> {
                return ((androidx.compose.foundation.lazy.staggeredgrid.f) this.state).c.c.j();
            }
            default -> {
                return ((androidx.compose.foundation.pager.f) this.state).e;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0 -> {
                // The lazy states report totalItemsCount from their layout info, while the pager
                // count comes from l().
                return ((androidx.compose.foundation.lazy.grid.f) this.state).g().totalItemsCount;
            }
            case 1 -> {
                return ((androidx.compose.foundation.lazy.e) this.state).h().totalItemsCount;
            }
            case 2 -> {
                return ((androidx.compose.foundation.lazy.staggeredgrid.f) this.state).g().totalItemsCount;
            }
            default -> {
                return ((androidx.compose.foundation.pager.f) this.state).l();
            }
        }
    }
}
