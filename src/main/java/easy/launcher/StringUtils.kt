package easy.launcher

import android.util.Patterns

object StringUtils {
    /** True for text that reads as a phone number: digits with optional +, spaces, dashes, brackets. */
    @JvmStatic
    fun isValidPhoneNumber(text: String): Boolean = Patterns.PHONE.matcher(text).matches()

    /** A class-style name as an analytics value: words split at capitals, in snake case ("NewsList" gives "news_list"). */
    @JvmStatic
    fun normalize(name: String): String = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
}
