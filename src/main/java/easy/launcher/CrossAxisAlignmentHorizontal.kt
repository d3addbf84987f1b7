/*
 * Adapts a CrossAxisAlignment into an Alignment2 by asking it to align within the span from 0 to
 * size; equals and hashCode use only the wrapped alignment.
 */
package easy.launcher

import androidx.compose.ui.unit.LayoutDirection

class CrossAxisAlignmentHorizontal(
    val horizontal: CrossAxisAlignment
) : Alignment2() {
    override fun align(size: Int, layoutDirection: LayoutDirection): Int =
        horizontal.align(0, size, layoutDirection)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossAxisAlignmentHorizontal) return false

        return horizontal == other.horizontal
    }

    override fun hashCode(): Int {
        return horizontal.hashCode()
    }

    override fun toString(): String = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
}
