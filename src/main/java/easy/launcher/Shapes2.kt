/*
 * Fixed corner shape set with value equality over its three sizes.
 */
package easy.launcher

class Shapes2 {

    /**
     * Small and medium share radius 4; large has no rounding.
     */
    val small: CornerShape = CornerShapes.rounded(4)
    val medium: CornerShape = CornerShapes.rounded(4)
    val large: CornerShape = CornerShapes.rounded(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes2) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three shapes with a 31 multiplier in the order equals checks them.
        var result = small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        return result
    }

    override fun toString(): String {
        // Printed under the name Shapes rather than Shapes2.
        return "Shapes(small=$small, medium=$medium, large=$large)"
    }
}
