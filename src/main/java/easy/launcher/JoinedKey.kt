/*
 * Composite key that pairs an optional Int with any value and compares them field by field, so the
 * pair can key hash-based collections.
 */
package easy.launcher

internal class JoinedKey(val leftKey: Int?, val rightKey: Any?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JoinedKey) {
            return false
        }
        if (leftKey != other.leftKey) {
            return false
        }
        if (rightKey != other.rightKey) {
            return false
        }
        return true
    }

    // Enum values hash by their ordinal
    override fun hashCode(): Int {
        val right = rightKey
        // Hashing needs a non-null leftKey, and a null rightKey adds 0. For example, left 2 with a
        // null right gives 62.
        return (if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0) + leftKey!!.hashCode() * 31
    }

    override fun toString(): String {
        return "JoinedKey(left=$leftKey, right=$rightKey)"
    }
}
