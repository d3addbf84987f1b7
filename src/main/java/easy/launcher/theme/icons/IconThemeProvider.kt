/*
 * Loads a package item's icon from the package manager. On API 33 and later it returns the
 * adaptive icon's monochrome layer when the workspace preference is on; otherwise it returns the
 * icon as loaded.
 */
package easy.launcher.theme.icons

import android.content.Context
import android.content.pm.PackageItemInfo
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import easy.launcher.workspacePreferences

/** App icons as the theme settings ask: the monochrome layer where "theme_use_monochrome_icons" is on. */
class IconThemeProvider(private val context: Context) {
    fun loadIcon(info: PackageItemInfo): Drawable {
        val icon = info.loadIcon(context.packageManager)
        if (Build.VERSION.SDK_INT >= 33 && icon is AdaptiveIconDrawable &&
            context.workspacePreferences().get("theme_use_monochrome_icons", false)
        ) {
            // An adaptive icon without a monochrome layer gives null here and falls back to the
            // full icon.
            icon.monochrome?.let { return it }
        }
        return icon
    }
}
