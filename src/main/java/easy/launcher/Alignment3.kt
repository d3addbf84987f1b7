/*
 * Immutable pair of horizontal and vertical alignment ints, with three shared instances for common
 * combinations. Equality needs the exact same class and compares each axis through pd.b and rd.b.
 * hashCode mixes the raw ints, and toString formats each axis through pd.c and rd.c.
 */
package easy.launcher

/**
 * The constructor is internal, so code outside this module can only use the companion instances.
 */
class Alignment3 internal constructor(val horizontal: Int, val vertical: Int) {

    /**
     * Companion object with pre-defined alignments.
     */
    companion object {
        @JvmField
        val AllZero = Alignment3(0, 0)

        @JvmField
        val VerticalOne = Alignment3(0, 1)

        @JvmField
        val AllOne = Alignment3(1, 1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != Alignment3::class.java) {
            return false
        }

        other as Alignment3

        if (!pd.b(horizontal, other.horizontal)) {
            return false
        }

        if (!rd.b(vertical, other.vertical)) {
            return false
        }
        return true
    }

    /**
     * Example: AllOne hashes to 31 * 1 + 1 = 32, VerticalOne to 1 and AllZero to 0.
     */
    override fun hashCode(): Int {
        var result = horizontal
        result = 31 * result + vertical
        return result
    }

    override fun toString(): String {
        return "Alignment(horizontal=" + pd.c(horizontal) + ", vertical=" +
                rd.c(vertical) + ")"
    }
}
