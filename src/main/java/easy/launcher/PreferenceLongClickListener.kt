package easy.launcher

import android.view.View
import easy.launcher.preference.MaterialListPreference
import easy.launcher.settings.MruDebugActivity
import easy.launcher.settings.SettingsActivity

/**
 * Long clicks, chosen by kind: 0 passes a list preference row's long click to that preference's
 * listener; 4 opens the most-used apps debug screen from the settings.
 */
class PreferenceLongClickListener(val target: Any, val kind: Int) : View.OnLongClickListener {
    constructor(preference: MaterialListPreference) : this(preference, 0)

    override fun onLongClick(view: View): Boolean = when (kind) {
        0 -> (target as MaterialListPreference).longPressListener?.onLongClick(view) ?: false
        4 -> {
            val fragment = target as SettingsActivity.LauncherSettingsFragment
            ActivityNavigator.start(MruDebugActivity::class, fragment.requireActivity())
            true
        }
        else -> false
    }
}
