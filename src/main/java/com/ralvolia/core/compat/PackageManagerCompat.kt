/*
 * Wraps PackageManager lookups so that one call works on every API level. On Android 13 and newer,
 * the Int flags are wrapped in the flags objects those overloads need. On older versions the Int
 * overloads are called directly. Any exception thrown by the lookup becomes null or an empty list,
 * so callers only need to handle the missing case.
 */
package com.ralvolia.core.compat

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import kotlin.jvm.JvmStatic

object PackageManagerCompat {

    @JvmStatic
    fun getApplicationInfoCompat(
        pm: PackageManager, packageName: String, flags: Int
    ): ApplicationInfo? = runCatching {
        // Each flags object takes a Long, so the Int is widened; flags 0 stays 0 either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getApplicationInfo(
                packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong())
            )
        } else pm.getApplicationInfo(packageName, flags)
    }.getOrNull()

    @JvmStatic
    fun getPackageInfoCompat(pm: PackageManager, packageName: String): PackageInfo? =
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Zero flags return only the basic PackageInfo fields.
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else pm.getPackageInfo(packageName, 0)
        }.getOrNull()

    @JvmStatic
    fun resolveActivity(pm: PackageManager, intent: Intent, flags: Int): ResolveInfo? =
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
            } else pm.resolveActivity(intent, flags)
        }.getOrNull()

    @JvmStatic
    fun queryIntentActivitiesCompat(
        pm: PackageManager, intent: Intent, flags: Int
    ): List<ResolveInfo> = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
        } else pm.queryIntentActivities(intent, flags)
    }.getOrElse { emptyList() }

    /**
     * Resolves the component exactly; only an alias entry has a non-null targetActivity, so an
     * unresolvable component also gives false.
     */
    @JvmStatic
    fun isActivityAlias(packageManager: PackageManager, componentName: ComponentName): Boolean {
        val resolveInfo = resolveActivity(packageManager, Intent().setComponent(componentName), 0)
        return resolveInfo?.activityInfo?.targetActivity != null
    }
}
