package easy.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The default preferences, which the keyboard reads its settings from. */
class PreferenceHelper(val preferences: SharedPreferences) {
    val editor: SharedPreferences.Editor
        get() = preferences.edit()

    companion object {
        @JvmStatic
        fun from(context: Context): PreferenceHelper =
            PreferenceHelper(PreferenceManager.getDefaultSharedPreferences(context))
    }
}
