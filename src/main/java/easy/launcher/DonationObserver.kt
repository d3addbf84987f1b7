package easy.launcher

import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easy.launcher.settings.SettingsActivity

/**
 * Takes whether the donation can be bought: if so, asks the user to confirm, and the confirm
 * button starts the purchase (DialogClickListener 6); else tells that it can't be bought now.
 */
class DonationObserver(val activity: SettingsActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != true) {
            PermissionChecker.showToast(activity, R.string.toast_donation_unavailable)
            return
        }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.donate_title)
            .setMessage(R.string.donate_message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.donate_action, DialogClickListener(activity, 6))
            .show()
    }
}
