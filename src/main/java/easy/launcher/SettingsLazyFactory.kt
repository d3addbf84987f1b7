package easy.launcher

import easy.launcher.settings.SettingsActivity

/**
 * Lazy parts of the settings screen: kind 0 is the settings page fragment the layout holds, any
 * other kind the launcher's preferences.
 */
class SettingsLazyFactory(val activity: SettingsActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.supportFragmentManager.findFragmentById(R.id.settings_fragment)
        else -> activity.workspacePreferences()
    }
}
