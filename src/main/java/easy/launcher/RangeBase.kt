package easy.launcher

/**
 * Spacing around the rows whose adapter position [isInRange] accepts: the first commit's other
 * name for [SpacingDecoration].
 */
abstract class RangeBase(left: Int, top: Int, right: Int, bottom: Int) : SpacingDecoration(left, top, right, bottom) {
    abstract fun isInRange(value: Int): Boolean

    override fun appliesTo(position: Int): Boolean = isInRange(position)
}
