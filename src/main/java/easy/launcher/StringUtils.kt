package easy.launcher

import android.util.Patterns

object StringUtils {
    /** True for text that reads as a phone number: digits with optional +, spaces, dashes, brackets. */
    @JvmStatic
    fun isValidPhoneNumber(text: String): Boolean = Patterns.PHONE.matcher(text).matches()
}
