/*
 * Holds a range whose end can be set after creation; Int.MIN_VALUE marks an end that is not yet
 * set, and toRange turns it into a TaggedRange.
 */
package easy.launcher

internal class MutableRange(
    val tag: String,
    val start: Int,
    var end: Int,
    val item: Any?
) {
    /**
     * With no end given, the range starts unset, and the tag is left empty.
     */
    constructor(item: RangeItem, start: Int, end: Int = Int.MIN_VALUE) : this("", start, end, item)

    /**
     * Fails if neither [end] nor [defaultEnd] is set
     */
    fun toRange(defaultEnd: Int): TaggedRange {
        // For example, an unset end with defaultEnd 10 gives a range ending at 10, while a set end
        // of 7 ignores defaultEnd and ends at 7.
        val rangeEnd = if (end != Int.MIN_VALUE) end else defaultEnd
        if (rangeEnd == Int.MIN_VALUE) Errors.fail("Item.end should be set first")
        return TaggedRange(tag, start, rangeEnd, item)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableRange) return false
        if (item != other.item) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (tag != other.tag) return false
        return true
    }

    /**
     * The hash uses the same four fields as equals, so equal ranges hash alike.
     */
    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString() = "MutableRange(item=$item, start=$start, end=$end, tag=$tag)"
}
