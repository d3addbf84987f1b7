/*
 * Value class for two packed colour longs, a selection handle colour and a selection background
 * colour, with equality, hashing and text built from both.
 */
package easy.launcher;

import kotlin.ULong;

public final class SelectionColors {
    public final long selectionBackgroundColor;
    public final long selectionHandleColor;

    /**
     * Takes the handle colour first, then the background colour.
     */
    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        long j = selectionColors.selectionHandleColor;
        int i = PackedVector.flags;
        // Both colours must match bit for bit for the objects to be equal.
        if (!ULong.equals_impl0(this.selectionHandleColor, j) || !ULong.equals_impl0(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = PackedVector.flags;
        // Returns 31 times the handle hash plus the background hash, over the same two fields that
        // equals compares.
        return ULong.hashCode_impl(this.selectionBackgroundColor) + (ULong.hashCode_impl(this.selectionHandleColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        StringHelper.appendField(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) PackedVector.toText(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
