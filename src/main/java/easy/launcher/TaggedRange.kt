/*
 * An item tagged over a start-to-end span; construction rejects start greater than end, but start
 * equal to end is allowed.
 */
package easy.launcher

data class TaggedRange<out T>(
    val item: T, val start: Int, val end: Int, val tag: String = ""
) {
    init {
        if (start > end) {
            throwIllegalArgumentException("Reversed range is not supported")
        }
    }

    override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"
}
