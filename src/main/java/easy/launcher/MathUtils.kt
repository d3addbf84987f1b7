package easy.launcher

import java.math.BigDecimal
import java.math.RoundingMode

/** Number and text helpers shared by several screens. */
object MathUtils {
    /** [value] rounded half up to [decimals] places (the magnifier's zoom ratio). */
    @JvmStatic
    fun roundTo(value: Float, decimals: Int): Double =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()

    /** The text of [builder] followed by [value] and [suffix] (a data class's toString). */
    @JvmStatic
    fun withSuffix(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /**
     * [stop] moved towards [start] by [fraction] (0 gives stop, 1 start), never below [min]: the
     * large text's size between its largest and smallest (ComposeContentLambda 1).
     */
    @JvmStatic
    fun blend(start: Float, stop: Float, fraction: Float, min: Float): Float = maxOf(min, stop + (start - stop) * fraction)
}
