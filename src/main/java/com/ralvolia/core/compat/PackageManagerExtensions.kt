package com.ralvolia.core.compat

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/** [PackageManagerCompat.getApplicationInfoCompat] as an extension of the package manager. */
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo? =
    PackageManagerCompat.getApplicationInfoCompat(this, packageName, flags)
