package easy.launcher

/** String and size helpers that the selectors call from Java. */
object StringFormatter {
    /** The prefix followed by the value, for example ("42", "headlines_") gives "headlines_42". */
    @JvmStatic
    fun withPrefix(value: Any?, prefix: String): String = prefix + value

    /** This many dp in pixels of the device's display. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dp
}
