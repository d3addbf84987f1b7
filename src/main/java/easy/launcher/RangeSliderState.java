/*
 * Holds slider state built from an array of values, a parallel array of weights and a change
 * callback. The constructor seeds two IntStateHolders from the static helpers: one with the
 * smallest positive value, the other with the smallest weight among entries equal to that value.
 * It also starts a SpringValue at the plain minimum of the values.
 */
package easy.launcher;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public final class RangeSliderState {
    public final Function2 onChange;
    public int[] values;
    public Object anchor;
    public boolean isSelected;
    public final IntStateHolder minAnim;
    public int[] weights;
    public final IntStateHolder weightAnim;
    public final SpringValue spring;

    public RangeSliderState(int[] input, int[] weightsInput, Function2 onChange) {
        this.onChange = onChange;
        this.values = input;
        int minPositive = minPositive(input);
        this.minAnim = new IntStateHolder(minPositive);
        weights = weightsInput;
        int minWeight = minWeightFor(input, weightsInput);
        this.weightAnim = new IntStateHolder(minWeight);
        // Unlike minPositive, this is the plain minimum, so negative values count; an empty array
        // starts the spring at 0.
        Integer initialValue = ArraysKt.minOrNull(input);
        this.spring = new SpringValue(initialValue != null ? initialValue.intValue() : 0, 90, 200);
    }

    /**
     * Returns the smallest value when every value is positive. The first value of zero or less
     * ends the scan and gives 0, and an empty array also gives 0. Example: {5, 3, 8} gives 3,
     * while {5, -1, 3} gives 0.
     */
    public static int minPositive(int[] values) {
        int min = Integer.MAX_VALUE;
        int i = 0;
        int length = values.length;
        while (true) {
            if (i >= length) {
                break;
            }
            int element = values[i];
            if (element > 0) {
                if (min > element) {
                    min = element;
                }
                i++;
            } else {
                min = 0;
                break;
            }
        }
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    /**
     * Returns the smallest weight among the positions whose value equals minPositive(values). With
     * values {4, 2, 2} and weights {1, 7, 5} it returns 5. The loop runs over weights.length, so
     * values must be at least that long. No matching position gives 0.
     */
    public static int minWeightFor(int[] values, int[] weights) {
        int m = minPositive(values);
        int min = Integer.MAX_VALUE;
        int i = 0;
        int length = weights.length;
        while (i < length) {
            int value = values[i];
            if (value == m) {
                min = Math.min(min, weights[i]);
            }
            i++;
        }
        return min == Integer.MAX_VALUE ? 0 : min;
    }
}
