/*
 * Decides whether flow-layout items, and the overflow indicator, still fit in the remaining space.
 * Sizes are packed longs; the high 32 bits are compared with main-axis room and the low 32 bits
 * with cross-axis room. layoutItemsWithOverflow checks one item, recursing to try it or the
 * indicator on the next line. placeIndicator turns the resulting state into indicator content,
 * placeable and size.
 */
package easy.launcher;

import androidx.compose.foundation.layout.FlowLayoutOverflow.OverflowType;
import androidx.compose.ui.semantics.SemanticsNode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public final class FlowLayoutMeasurer {
    public final int maxItemsPerLine;
    public final Object source;
    public final long constraints;
    public final int maxLines;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;

    public FlowLayoutMeasurer(int maxItemsPerLine, androidx.compose.foundation.layout.m overflow, long constraints,
            int maxLines, int mainAxisSpacing, int crossAxisSpacing) {
        this.maxItemsPerLine = maxItemsPerLine;
        this.source = overflow;
        this.constraints = constraints;
        this.maxLines = maxLines;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
    }

    /**
     * Both methods cast source to the overflow type, so they work only on objects built with the
     * first constructor.
     */
    public FlowLayoutMeasurer(SemanticsNode semanticsNode, int i9, int i10, int i11, int i12, long j2) {
        this.source = semanticsNode;
        this.maxItemsPerLine = i9;
        this.maxLines = i10;
        this.mainAxisSpacing = i11;
        this.crossAxisSpacing = i12;
        this.constraints = j2;
    }

    public final IndicatorPlacement placeIndicator(OverflowState overflowState, boolean z, int i9, int i10, int i11, int i12) {
        // No indicator unless the layout pass asked for one.
        if (!overflowState.showIndicator) {
            return null;
        }
        androidx.compose.foundation.layout.m overflow = (androidx.compose.foundation.layout.m) this.source;
        boolean visible = true;
        IndicatorPlacement placement;
        // Visible and Clip overflow never produce an indicator.
        switch (overflow.a) {
            case Visible:
            case Clip:
                placement = null;
                break;
            case ExpandIndicator:
            case ExpandOrCollapseIndicator: {
                OverflowContent content;
                PackedSize size;
                IndicatorPlaceable placeable;
                // z picks the expand indicator. Otherwise the collapse indicator is used, and only
                // when i9 ≥ b − 1 and i10 ≥ c.
                if (z) {
                    Function2 l_2 = overflow.l_2;
                    if (l_2 != null) {
                        // When set, the callback builds content from the shown item count, falling
                        // back to the fixed content if it returns null. A count of −1 means unset
                        // and throws. A placeable is used only without the callback.
                        int shownCount = overflow.d;
                        if (shownCount == -1) {
                            throw new IllegalStateException("Accessing shownItemCount before it is set. Are you calling this in the Composition phase, rather than in the draw phase? Consider our samples on how to use it during the draw phase or consider using ContextualFlowRow/ContextualFlowColumn which initializes this method in the composition phase.");
                        }
                        content = (OverflowContent) l_2.invoke(Boolean.TRUE, shownCount);
                        if (content == null) {
                            content = overflow.f;
                        }
                    } else {
                        content = overflow.f;
                    }
                    size = overflow.j;
                    if (overflow.l_2 == null) {
                        placeable = overflow.g;
                    } else {
                        placeable = null;
                    }
                } else {
                    if (i9 >= overflow.b - 1 && i10 >= overflow.c) {
                        Function2 l_22 = overflow.l_2;
                        if (l_22 != null) {
                            int shownCount = overflow.d;
                            if (shownCount == -1) {
                                throw new IllegalStateException("Accessing shownItemCount before it is set. Are you calling this in the Composition phase, rather than in the draw phase? Consider our samples on how to use it during the draw phase or consider using ContextualFlowRow/ContextualFlowColumn which initializes this method in the composition phase.");
                            }
                            content = (OverflowContent) l_22.invoke(Boolean.FALSE, shownCount);
                            if (content == null) {
                                content = overflow.h_2;
                            }
                        } else {
                            content = overflow.h_2;
                        }
                    } else {
                        content = null;
                    }
                    size = overflow.k;
                    if (overflow.l_2 == null) {
                        placeable = overflow.i;
                    } else {
                        placeable = null;
                    }
                }
                if (content == null) {
                    placement = null;
                    break;
                }
                placement = new IndicatorPlacement(content, placeable, size.packed);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (placement == null) {
            return null;
        }
        // fits is false when i9 is negative, or when i12 is non-zero and either the indicator is
        // wider than i11 or i12 has reached maxItemsPerLine. Example: i11 = 40, width 50, i12 = 2
        // gives 40 − 50 < 0, so it does not fit.
        placement.fits = i9 < 0 || i12 != 0 && (i11 - (int) (placement.size >> 32) < 0 || i12 >= maxItemsPerLine) ? false : visible;
        return placement;
    }

    public final OverflowState layoutItemsWithOverflow(boolean z, int i9, long j2, PackedSize itemSize, int i10, int i11, int i12, boolean z2, boolean z5) {
        int i13 = i11 + i12;
        // A missing item size reports overflow with an indicator.
        if (itemSize == null) {
            return new OverflowState(true, true);
        }
        androidx.compose.foundation.layout.m overflow = (androidx.compose.foundation.layout.m) this.source;
        OverflowType overflowType = overflow.a;
        OverflowType visibleType = OverflowType.Visible;
        long j3 = itemSize.packed;
        // The item is considered only if overflow is Visible, or if a line remains (i10 <
        // maxLines) with cross room for it. Example: maxLines 2 and i10 = 2 returns (true, true).
        if (overflowType == visibleType || i10 < maxLines && (int) (j2 & 4294967295L) - (int) (j3 & 4294967295L) >= 0) {
            // A non-first item that would pass maxItemsPerLine or the main-axis room wraps. A
            // retry already on a new line (z2) gives up. Otherwise it recurses once with a
            // full-width line, the cross room reduced by spacing and this line's extent i12, and
            // the spacing taken off the item's main size.
            if (i9 != 0 && (i9 >= maxItemsPerLine || ((int) (j2 >> 32)) - ((int) (j3 >> 32)) < 0)) {
                if (z2) {
                    return new OverflowState(true, true);
                }
                long nextSpace = PackedSize.pack(ConstraintsUtil.maxWidth(constraints), (((int) (j2 & 4294967295L)) - crossAxisSpacing) - i12);
                long shrunkItem = PackedSize.pack(((int) (j3 >> 32)) - mainAxisSpacing, (int) (j3 & 4294967295L));
                OverflowState next = layoutItemsWithOverflow(z, 0, nextSpace, new PackedSize(shrunkItem), i10 + 1, i13, 0, true, false);
                return new OverflowState(true, next.showIndicator);
            }
            int i19 = (int) (j3 & 4294967295L);
            // maxOf is the cross extent used so far: i11 plus the larger of the line and item
            // extents.
            int maxOf = Math.max(i12, i19) + i11;
            PackedSize indicatorSize = z5 ? null : overflow.a(i10, maxOf, z);
            // If the indicator cannot follow this item, by count or by main-axis room after
            // spacing, it is tried alone on the next line. A call made for the indicator (z5)
            // returns overflow instead of recursing again, which bounds the depth.
            if (indicatorSize != null && (i9 + 1 >= maxItemsPerLine || ((int) (j2 >> 32)) - ((int) (j3 >> 32)) - mainAxisSpacing - ((int) (indicatorSize.packed >> 32)) < 0)) {
                if (z5) {
                    return new OverflowState(true, true);
                }
                OverflowState next2 = layoutItemsWithOverflow(false, 0, PackedSize.pack(ConstraintsUtil.maxWidth(constraints), (((int) (j2 & 4294967295L)) - crossAxisSpacing) - Math.max(i12, i19)), indicatorSize, i10 + 1, maxOf, 0, true, true);
                return new OverflowState(next2.showIndicator, next2.showIndicator);
            }
            // The item fits and leaves room for the indicator: no overflow.
            return new OverflowState(false, false);
        }
        return new OverflowState(true, true);
    }
}
