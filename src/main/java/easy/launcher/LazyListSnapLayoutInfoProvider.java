/*
 * Works out snapping distances for a lazy list from its visible items. calculateSnapOffset takes
 * each visible item that is not a pinned PinnedItemInfo and gets its desired snap offset from
 * flingDecay. It keeps the closest distance on each side of that offset, then picks one side by
 * fling velocity. calculateApproachOffset shortens a decayed fling distance by the average visible
 * item size, so the approach ends short of the final snap.
 */
package easy.launcher;

import java.util.List;

import kotlin.ranges.RangesKt;

public final class LazyListSnapLayoutInfoProvider implements SnapOffsetProvider {
    public final Identifiable flingDecay;
    public final androidx.compose.foundation.lazy.e lazyListState;

    public LazyListSnapLayoutInfoProvider(androidx.compose.foundation.lazy.e lazyListState, Identifiable identifiable) {
        this.lazyListState = lazyListState;
        this.flingDecay = identifiable;
    }

    @Override
    public final float calculateSnapOffset(float velocity) {
        float result;
        androidx.compose.foundation.lazy.e state = this.lazyListState;
        // lowerBound keeps the largest distance at or below zero and upperBound the smallest at or
        // above zero; an infinity means nothing has been found on that side yet.
        float lowerBound = Float.NEGATIVE_INFINITY;
        float upperBound = Float.POSITIVE_INFINITY;
        List list = state.h().visibleItems;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ListItemInfo item = (ListItemInfo) list.get(i);
            if (!(item instanceof PinnedItemInfo) || !((PinnedItemInfo) item).isPinned()) {
                MeasuredListItem measured = (MeasuredListItem) item;
                int viewportSize = PointTable.mainAxisViewportSize(state.h());
                // flingDecay gets the viewport size, item size, negated before-padding,
                // after-padding, item index and total count; distance is how far the item's
                // current offset lies from the result.
                float desiredOffset = this.flingDecay.position(viewportSize, measured.size, -state.h().beforeContentPadding, state.h().afterContentPadding, measured.index, state.h().totalItemsCount);
                float itemOffset = measured.offset;
                float distance = itemOffset - desiredOffset;
                if (distance <= 0.0f && distance > lowerBound) {
                    lowerBound = distance;
                }
                if (distance >= 0.0f && distance < upperBound) {
                    upperBound = distance;
                }
            }
        }
        ScreenDensity density = ((ListLayoutInfo) state.e.getValue()).density;
        // 0: slow fling, snap to the nearest item; 1: forward fling; 2: backward fling
        int direction;
        // Speeds below the threshold, converted to pixels by density, count as slow whatever their
        // sign; with a 10px threshold, velocity -3 gives direction 0.
        if (Math.abs(velocity) < density.toPx(androidx.compose.foundation.gestures.snapping.b.a)) {
            direction = 0;
        } else if (velocity > 0.0f) {
            direction = 1;
        } else {
            direction = 2;
        }
        if (IntMath.equal(direction, 0)) {
            // Ties go to upperBound: lowerBound -20 and upperBound 20 give 20.
            result = Math.abs(upperBound) <= Math.abs(lowerBound) ? upperBound : lowerBound;
        } else if (IntMath.equal(direction, 1)) {
            result = upperBound;
        } else if (IntMath.equal(direction, 2)) {
            result = lowerBound;
        } else {
            result = 0.0f;
        }
        // An infinite result means no item lay on the chosen side, so no snap movement is
        // returned.
        if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return result;
    }

    @Override
    public final float calculateApproachOffset(float initialVelocity, float decayOffset) {
        float abs = Math.abs(decayOffset);
        int averageSize = 0;
        ListLayoutInfo layoutInfo = this.lazyListState.h();
        if (!layoutInfo.visibleItems.isEmpty()) {
            List list = layoutInfo.visibleItems;
            int size = list.size();
            for (ListItemInfo item : (List<ListItemInfo>) list) {
                averageSize += ((MeasuredListItem) item).size;
            }
            // Integer division truncates: sizes 100, 100 and 101 average to 100; with no visible
            // items averageSize stays 0.
            averageSize /= size;
        }
        // decayOffset -500 with average 120 gives -380; any offset smaller in magnitude than the
        // average gives 0.
        return RangesKt.coerceAtLeast(abs - averageSize, 0.0f) * Math.signum(decayOffset);
    }
}
