package easy.launcher.allapps.util

import android.content.Context
import android.content.Intent
import easy.launcher.HiddenApp
import easy.launcher.InstalledApp
import easy.launcher.MarkerInterfaceThree
import easy.launcher.allapps.hiddenapps.HiddenAppsRepository

/** Lists the launchable apps, alphabetically, for the app list and the hidden apps picker. */
class AppListHelper(@JvmField val hiddenAppsRepository: HiddenAppsRepository) : MarkerInterfaceThree {

    /** Every activity with a launcher entry, sorted by label ignoring case. */
    fun loadInstalledApps(context: Context): List<InstalledApp> {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return packageManager.queryIntentActivities(intent, 0)
            .map { InstalledApp(it.activityInfo, it.loadLabel(packageManager).toString()) }
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label })
    }

    /** The installed apps without those of a hidden package. */
    fun loadVisibleApps(context: Context, hiddenApps: List<HiddenApp>): List<InstalledApp> {
        val hiddenPackages = hiddenApps.mapTo(HashSet()) { it.packageName }
        return loadInstalledApps(context).filterNot { it.activityInfo.packageName in hiddenPackages }
    }
}
