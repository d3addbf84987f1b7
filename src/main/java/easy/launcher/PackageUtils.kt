package easy.launcher

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager

/** Package queries that answer null or false instead of throwing. */
object PackageUtils {
    @JvmStatic
    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun isInstalled(packageManager: PackageManager, packageName: String): Boolean =
        isPackageInstalled(packageManager, packageName)

    /** The activity that the intent starts, or null when none does. */
    @JvmStatic
    fun resolveActivity(packageManager: PackageManager, intent: Intent): ActivityInfo? =
        packageManager.resolveActivity(intent, 0)?.activityInfo

    /** The app's label, or null when the package is not installed. */
    @JvmStatic
    fun appLabel(packageManager: PackageManager, packageName: String): String? = try {
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
