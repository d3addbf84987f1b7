package easy.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Tells which app answers the home button. */
object DefaultLauncherChecker {

    /** The package of the default home activity, or null when none is chosen yet. */
    @JvmStatic
    fun getDefaultLauncherPackage(context: Context): String? {
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = context.packageManager
            .resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY) ?: return null
        val packageName = resolveInfo.activityInfo?.packageName
        // The system chooser ("android") answers while no default is set.
        return if (packageName == "android") null else packageName
    }

    @JvmStatic
    fun isDefault(context: Context): Boolean =
        getDefaultLauncherPackage(context) == context.packageName
}
