package easy.launcher

import android.graphics.Bitmap

/** One most-used app as the widget shows it: the app, its label and its icon. */
class MruItemDetails(@JvmField val app: InstalledApp, @JvmField val label: String, @JvmField val icon: Bitmap)
