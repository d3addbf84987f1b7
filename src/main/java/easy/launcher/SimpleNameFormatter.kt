package easy.launcher

/** Shows a lower-case service text as a name: its first letter upper-cased ("broken clouds" gives "Broken clouds"). */
object SimpleNameFormatter {
    @JvmStatic
    fun format(text: String): String = text.replaceFirstChar { it.titlecase() }
}
