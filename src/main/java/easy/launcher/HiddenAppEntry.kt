package easy.launcher

import android.graphics.drawable.Drawable

/** A hidden app as the hidden apps screen shows it; the label falls back to the package name. */
data class HiddenAppEntry(@JvmField val app: HiddenApp, @JvmField val label: String, @JvmField val icon: Drawable?)
