/*
 * Value pairing a linearity code with an animated flag, compared through Linearity.valuesEqual and
 * hashed from both fields. The companion holds two named instances, static (2, false) and animated
 * (1, true). toString names these and prints Invalid for any other pair.
 */
package easy.launcher

class TextMotion(
    linearity: Int,
    animated: Boolean
) {
    @JvmField
    val linearity: Int = linearity

    @JvmField
    val animated: Boolean = animated

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TextMotion) {
            return false
        }

        if (!Linearity.valuesEqual(linearity, other.linearity)) return false
        if (animated != other.animated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // when compares using equals, so any separately built TextMotion(2, false) also prints
        // TextMotion.Static.
        return when (this) {
            staticMotion -> {
                "TextMotion.Static"
            }

            animatedMotion -> {
                "TextMotion.Animated"
            }

            else -> "Invalid"
        }
    }

    companion object {
        @JvmField
        val staticMotion: TextMotion = TextMotion(2, false)

        @JvmField
        val animatedMotion: TextMotion = TextMotion(1, true)
    }
}
