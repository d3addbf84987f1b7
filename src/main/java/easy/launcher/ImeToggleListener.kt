package easy.launcher

import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.preference.Preference
import easy.launcher.settings.SettingsActivity

/**
 * The "set as default keyboard" entry: opens the keyboard settings while this keyboard is not
 * enabled, else the keyboard picker. The settings are checked again when the screen gets focus
 * back.
 */
class ImeToggleListener(val isImeEnabled: Boolean, val fragment: SettingsActivity.LauncherSettingsFragment) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val activity = fragment.requireActivity() as SettingsActivity
        activity.needsFragmentRefresh = true
        if (!isImeEnabled) {
            if (PermissionChecker.startActivitySafely(activity, Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)).isFailure) {
                PermissionChecker.showToast(activity, R.string.toast_activity_not_found)
            }
        } else {
            (activity.getSystemService(InputMethodManager::class.java))?.showInputMethodPicker()
        }
        return true
    }
}
