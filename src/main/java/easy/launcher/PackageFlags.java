/*
 * Wraps PackageManager flag values in their flag objects and tests whether one fixed package is
 * installed.
 */
package easy.launcher;

import android.content.pm.PackageManager;

/** Helpers for PackageManager flag objects. */
public abstract class PackageFlags {

    public static PackageManager.ApplicationInfoFlags defaultAppInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // 0 requests no optional package details.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static void checkGsfInstalled(PackageManager pm, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // The PackageInfo is discarded, and a missing package reaches the caller as
        // NameNotFoundException.
        pm.getPackageInfo("com.google.android.gsf", flags);
    }
}
