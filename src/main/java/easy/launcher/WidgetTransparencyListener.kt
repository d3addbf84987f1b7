package easy.launcher

import android.content.Context
import androidx.preference.Preference
import androidx.preference.SeekBarPreference

/**
 * The widget transparency slider: the home widgets read the setting as a float from 0 to 100
 * (BindingCardView), so the slider, which keeps ints, does not store it itself; this listener
 * shows and stores the float.
 */
class WidgetTransparencyListener(val context: Context, val preference: SeekBarPreference) :
    Preference.OnPreferenceChangeListener {
    init {
        val prefs = context.workspacePreferences()
        preference.value = prefs.get(preference.key, prefs.transparencyDefault).toInt()
        preference.summary = "${preference.value}%"
    }

    override fun onPreferenceChange(changed: Preference, newValue: Any?): Boolean {
        context.workspacePreferences().preferences.edit().putFloat(preference.key, (newValue as Int).toFloat()).apply()
        preference.summary = "$newValue%"
        return true
    }
}
