package easy.launcher.settings

import android.content.Intent
import android.provider.Settings
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import easy.launcher.NotificationAccessChecker
import easy.launcher.PermissionChecker
import easy.launcher.R

/**
 * The hotseat badges switch: badges need notification access, so turning it on without access
 * opens the notification access settings and leaves the switch off until access is granted.
 */
class HotseatBadgesChangeListener(
    val fragment: SettingsActivity.LauncherSettingsFragment,
    val preference: SwitchPreferenceCompat,
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(changed: Preference, newValue: Any?): Boolean {
        val activity = fragment.requireActivity()
        if (newValue == true && !NotificationAccessChecker.isGranted(activity)) {
            (activity as SettingsActivity).needsFragmentRefresh = true
            if (PermissionChecker.startActivitySafely(activity, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)).isFailure) {
                PermissionChecker.showToast(activity, R.string.toast_activity_not_found)
            }
            return false
        }
        return true
    }
}
