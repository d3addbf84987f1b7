package easy.launcher

import kotlin.math.roundToInt

/** Texts of the forecast screen's rows. */
object WeatherTexts {
    /** A temperature rounded to whole degrees ("22°"), or "-°" when there is none. */
    @JvmStatic
    fun degrees(value: Double?): String = (value?.roundToInt()?.toString() ?: "-") + "\u00b0"
}
