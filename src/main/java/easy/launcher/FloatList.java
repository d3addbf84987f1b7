/*
 * Growable float list that appends to the inherited values array and counts its entries in size.
 */
package easy.launcher;

import java.util.Arrays;

public final class FloatList extends FloatBuffer {
    public final void appendFloat(float f) {
        int newSize = size + 1;
        if (values.length < newSize) {
            // The array grows by half when full, and to at least one slot: length 4 becomes 6, and
            // length 0 becomes 1.
            values = Arrays.copyOf(values, Math.max(newSize, values.length * 3 / 2));
        }
        values[size] = f;
        size++;
    }
}
