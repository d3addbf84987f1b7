/*
 * Holds a fixed overscroll glow color and draw padding, with equals, hashCode and toString built
 * from just those two fields.
 */
package easy.launcher

import androidx.compose.foundation.layout.PaddingValues

class OverscrollConfiguration {
    /**
     * Overscroll glow color.
     */
    val glowColor = Color(0xFF666666)

    /**
     * Paddings of the overscroll effect.
     */
    val drawPadding = PaddingValues()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverscrollConfiguration) return false
        if (glowColor != other.glowColor) return false
        if (drawPadding != other.drawPadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = glowColor.hashCode()
        // Combines the two field hashes with the usual multiplier 31, so instances that are equal
        // under equals also get equal hashes.
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
    }
}
