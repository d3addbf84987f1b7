package easy.launcher

import easy.launcher.settings.SettingsActivity

/**
 * Follows the store's answers about the donation on the settings screen: kind 1 takes whether it
 * can be bought and shows or hides the donate item accordingly; kind 0 takes whether it is owned
 * and redraws the menu.
 */
class BillingStateListener(val activity: SettingsActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 1) {
            activity.donateItemVisible = value as Boolean
        }
        activity.invalidateOptionsMenu()
    }
}
