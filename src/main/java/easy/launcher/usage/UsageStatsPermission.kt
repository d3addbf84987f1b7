/*
 * One shared instance whose check and settings request use the application context saved by the
 * latest getInstance call. Before any such call, isGranted answers false and request returns at
 * once.
 */
package easy.launcher.usage

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings

/** Usage access (PACKAGE_USAGE_STATS), which only the system settings screen can grant. */
class UsageStatsPermission {

    fun isGranted(): Boolean {
        val context = appContext ?: return false
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
        // The op is checked for this app's own uid and package name.
        val mode = appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED read as not granted.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** Opens the usage access settings; throws when no activity handles them. */
    fun request() {
        val context = appContext ?: return
        // NEW_TASK is needed because the saved context is the application context, not an
        // activity.
        context.startActivity(
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        private var appContext: Context? = null
        private val instance = UsageStatsPermission()

        @JvmStatic
        fun getInstance(context: Context): UsageStatsPermission {
            // Each call overwrites the saved context; taking applicationContext keeps a passed
            // activity from being held by the companion.
            appContext = context.applicationContext
            return instance
        }
    }
}
