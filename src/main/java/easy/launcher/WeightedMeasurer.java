/*
 * Measures a slice of children from startIndex up to endIndex along one axis, where some children
 * carry a layout weight. Unweighted children are measured first against the space still free. The
 * main-axis space left over is then shared among weighted children in proportion to their weight.
 * Finally the policy turns the collected sizes into positions and a placed result.
 */
package easy.launcher;

import java.util.List;

import kotlin.math.MathKt;

public abstract class WeightedMeasurer {
    /**
     * placeables may already hold measured children at absolute indices, and entries measured here
     * are written back into it, while mainAxisSizes is indexed relative to startIndex.
     */
    public static final MeasuredLayout measureWeighted(LinearMeasurePolicy policy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, int spacing, MeasureContext context, List list, PlaceableItem[] placeables, int startIndex, int endIndex, int[] crossAxisOffsets, int lineIndex) {
        long spacingLong = spacing;
        int count = endIndex - startIndex;
        int[] mainAxisSizes = new int[count];
        float totalWeight = 0.0f;
        int weightedCount = 0;
        int fixedSpace = 0;
        int spaceAfterLast = 0;
        int crossAxisSpace = 0;
        int index = startIndex;
        // First pass: measure the children without a weight
        while (index < endIndex) {
            MeasurableItem measurable = (MeasurableItem) list.get(index);
            float weight = WeightHelper.getWeight(WeightHelper.getParentData(measurable));
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
            } else {
                int remaining = mainAxisMax - fixedSpace;
                PlaceableItem placeable = placeables[index];
                if (placeable == null) {
                    int maxSize;
                    // On an unbounded main axis the child is measured unbounded; otherwise it gets
                    // the space that is left, never less than zero.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxSize = Integer.MAX_VALUE;
                    } else {
                        maxSize = remaining < 0 ? 0 : remaining;
                    }
                    placeable = measurable.measure(policy.createConstraints(0, maxSize, crossAxisMax, false));
                }
                int mainSize = policy.mainAxisSize(placeable);
                int crossSize = policy.crossAxisSize(placeable);
                mainAxisSizes[index - startIndex] = mainSize;
                int left = remaining - mainSize;
                if (left < 0) {
                    left = 0;
                }
                // The gap after a child is capped by the space left after that child. With
                // mainAxisMax 100, fixedSpace 90, a child of 8 and spacing 4, only 2 is added,
                // which brings fixedSpace to exactly 100.
                spaceAfterLast = Math.min(spacing, left);
                fixedSpace += mainSize + spaceAfterLast;
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[index] = placeable;
            }
            index++;
        }
        int weightedSpace;
        if (weightedCount == 0) {
            // With no weighted children, the gap after the last measured child is dropped, because
            // that child is the last in the slice.
            fixedSpace -= spaceAfterLast;
            weightedSpace = 0;
        } else {
            // Second pass: share the remaining space among the weighted children
            long totalSpacing = spacingLong * (weightedCount - 1);
            // If the main axis is unbounded, the weighted children share mainAxisMin instead.
            long remainingSpace = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
            if (remainingSpace < 0) {
                remainingSpace = 0;
            }
            float weightUnit = remainingSpace / totalWeight;
            for (int i = startIndex; i < endIndex; i++) {
                // After this loop, remainingSpace holds only the rounding error. With 10 free and
                // three weights of 1, each share rounds to 3, and 1 is left over.
                remainingSpace -= (long) Math.round(WeightHelper.getWeight(WeightHelper.getParentData((MeasurableItem) list.get(i))) * weightUnit);
            }
            int weightedChildrenSpace = 0;
            for (int i = startIndex; i < endIndex; i++) {
                if (placeables[i] == null) {
                    MeasurableItem measurable = (MeasurableItem) list.get(i);
                    LayoutWeightData parentData = WeightHelper.getParentData(measurable);
                    float weight = WeightHelper.getWeight(parentData);
                    if (!(weight > 0.0f)) {
                        Checks.throwIllegalState("All weights <= 0 should have placeables");
                    }
                    // The leftover is handed out one unit at a time in child order, so in that
                    // example the first weighted child gets 4 and the other two get 3, summing to
                    // 10. A negative leftover shrinks children the same way.
                    int sign = MathKt.getSign(remainingSpace);
                    remainingSpace -= (long) sign;
                    int childSize = Math.max(0, Math.round(weight * weightUnit) + sign);
                    // A filling child, or one with no parent data, gets childSize as both its
                    // minimum and its maximum; otherwise only the maximum is fixed and the minimum
                    // is 0.
                    PlaceableItem placeable = measurable.measure(policy.createConstraints((parentData != null ? parentData.fill : true) && childSize != Integer.MAX_VALUE ? childSize : 0, childSize, crossAxisMax, true));
                    int mainSize = policy.mainAxisSize(placeable);
                    int crossSize = policy.crossAxisSize(placeable);
                    mainAxisSizes[i - startIndex] = mainSize;
                    weightedChildrenSpace += mainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[i] = placeable;
                }
            }
            weightedSpace = (int) (weightedChildrenSpace + totalSpacing);
            // The weighted total is clamped first to zero and then to the space the fixed children
            // left unused.
            int maxWeightedSpace = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > maxWeightedSpace) {
                weightedSpace = maxWeightedSpace;
            }
        }
        int totalSpace = weightedSpace + fixedSpace;
        // The layout is at least the minimum on each axis, and the policy computes the positions
        // and performs the placement.
        int layoutMainSize = Math.max(totalSpace < 0 ? 0 : totalSpace, mainAxisMin);
        int layoutCrossSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] positions = new int[count];
        policy.populateMainAxisPositions(layoutMainSize, mainAxisSizes, positions, context);
        return policy.placeHelper(placeables, context, positions, layoutMainSize, layoutCrossSize, crossAxisOffsets, lineIndex, startIndex, endIndex);
    }
}
