/*
 * Splits a size into count cells separated by gaps of spacing, giving the leftover units one each
 * to the first cells.
 */
package easy.launcher;

import java.util.ArrayList;

public final class SplitDistributor implements GridCells {
    public final int count;

    public SplitDistributor(int i) {
        this.count = i;
        // count is assigned before the check, but a non-positive value is rejected right away.
        if (i <= 0) {
            ErrorHelper.throwIllegalArgumentException("Provided count should be larger than zero");
        }
    }

    public final ArrayList calculateCellSizes(int size, int spacing) {
        int i = this.count;
        // For example, size 100, spacing 10 and count 3 leave 80 units, giving quotient 26 and
        // remainder 2. The cells are [27, 27, 26].
        int available = size - ((i - 1) * spacing);
        int i2 = i;
        int quotient = available / i2;
        int remainder = available % i2;
        ArrayList arrayList = new ArrayList(i2);
        for (int i3 = 0; i3 < i2; i3++) {
            arrayList.add(Integer.valueOf(quotient + (i3 < remainder ? 1 : 0)));
        }
        return arrayList;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof SplitDistributor) && this.count == ((SplitDistributor) obj).count;
    }

    public final int hashCode() {
        // Hashes only count, matching equals.
        return -this.count;
    }
}
