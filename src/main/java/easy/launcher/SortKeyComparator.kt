package easy.launcher

/** Orders (sort key, item) pairs by their key; the kind tells where it was made. */
class SortKeyComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as Pair<*, *>).first as Comparable<Any>?, (b as Pair<*, *>).first as Comparable<Any>?)
}
