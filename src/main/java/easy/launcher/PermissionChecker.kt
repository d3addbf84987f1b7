package easy.launcher

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager
import easy.launcher.usage.UsageStatsPermission

/** Permission, environment, toast and activity-start helpers used across the app. */
object PermissionChecker {
    @JvmStatic
    fun isDebugBuild(context: Context): Boolean = context.isDebugBuild

    /** True on a Firebase Test Lab device, where analytics stay local. */
    @JvmStatic
    fun isTestEnvironment(context: Context): Boolean =
        Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether notifications may be posted. */
    @JvmStatic
    fun hasPermission(context: Context): Boolean = hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)

    /** Whether usage access (needed for the most-used apps) is granted. */
    @JvmStatic
    fun hasMruPermission(context: Context): Boolean = UsageStatsPermission.getInstance(context).isGranted()

    @JvmStatic
    fun preferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /** The id of this app's input method, or "" when it has none. */
    @JvmStatic
    fun imeId(context: Context): String =
        context.getSystemService(InputMethodManager::class.java).inputMethodList
            .firstOrNull { it.packageName == context.packageName }?.id ?: ""

    @JvmStatic
    @JvmName("startActivitySafely")
    fun startActivitySafely(context: Context, intent: Intent): Result<Unit> = context.startActivitySafely(intent)

    @JvmStatic
    fun showToast(context: Context, text: CharSequence): Toast = context.showToast(text)

    @JvmStatic
    fun showToast(context: Context, resId: Int): Toast = context.showToast(resId)
}
