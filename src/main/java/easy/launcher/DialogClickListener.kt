/*
 * Routes a dialog button click to one of several actions chosen by type, and casts target to the
 * object that action needs: a location helper, a list preference, a fragment or the settings
 * screen. If target is the wrong class for its type, onClick fails with ClassCastException.
 * Branches that touch di require a non-null dialog.
 */
package easy.launcher

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

import com.ralvolia.core.analytics.Analytics
import easy.launcher.preference.MaterialListPreference

import easy.launcher.iap.CanPurchaseProvider
import easy.launcher.qrscanner.fragment.main.MainFragment
import easy.launcher.settings.SettingsActivity

class DialogClickListener(
    val target: Any,
    val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface?,
        i: Int,
    ) {
        // Any unlisted type expects target to be a function and only invokes it.
        when (type) {
            1 -> {
                val dialog = target as LocationHelper
                // The event records only the part after the last dot, so
                // android.permission.ACCESS_BACKGROUND_LOCATION is logged as
                // ACCESS_BACKGROUND_LOCATION. It is logged right after launch is requested, before
                // any answer arrives.
                val permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION
                dialog.permissionLauncher.launch(permission)
                val analytics = AnalyticsLogger.getAnalytics()
                analytics.logEvent(
                    "permission_prompted",
                    linkedMapOf<String, Any?>("permission" to permission.substringAfterLast(".")),
                )
            }
            2 -> {
                di!!.dismiss()
                val dlg = target as MaterialListPreference
                // i must be a valid index into entryValues. The value is stored under the preference
                // key, then setValueIndex updates the shown choice.
                val clickedValue = dlg.entryValues[i].toString()
                val preferences = dlg.preferenceManager.sharedPreferences
                // If sharedPreferences is null, the safe calls skip the write, but setValueIndex
                // below still runs.
                preferences?.edit()?.putString(dlg.key, clickedValue)?.apply()
                dlg.setValueIndex(i)
            }
            // Same steps as type 2, for a target named by its full class path.
            3 -> {
                di!!.dismiss()

                val dlg = target as easy.launcher.preference.MaterialListPreference
                val clickedValue = dlg.entryValues[i].toString()
                val preferences = dlg.preferenceManager.sharedPreferences
                preferences?.edit()?.putString(dlg.key, clickedValue)?.apply()
                dlg.setValueIndex(i)
            }
            5 -> {
                val dialog = target as MainFragment
                // Closes the whole host activity; requireActivity throws if the fragment is
                // detached.
                dialog.requireActivity().finish()
            }
            6 -> {
                val activity = target as SettingsActivity
                val repository = (activity.billingViewModel.value as CanPurchaseProvider).dataSource

                val sku = "dev_donation"
                // Only the two premium skus map to each other. Any other sku, this one included,
                // gives null and takes the plain startPurchase path.
                val alternateSku = when (sku) {
                    "premium_monthly" -> "premium_yearly"
                    "premium_yearly" -> "premium_monthly"
                    else -> null
                }
                val dataSource = repository.purchasesDataSource
                if (alternateSku == null) {
                    dataSource.startPurchase(activity)
                } else {
                    dataSource.startPurchaseWithAlternate(activity, alternateSku)
                }
                di!!.dismiss()
            }
            7 -> {
                val host = target as SettingsActivity.LauncherSettingsFragment
                // Open the Default home app picker
                runCatching { host.startActivity(Intent(Settings.ACTION_HOME_SETTINGS)) }.onFailure {
                    host.requireActivity().showToast(R.string.toast_activity_not_found)
                }
                // Logged whether or not the settings screen opened.
                Analytics.logger.trackEvent("leaving_app", linkedMapOf("value" to "home_settings"))
            }
            else -> (target as () -> Any?).invoke()
        }
    }
}
