package easy.launcher

import android.content.pm.ActivityInfo

/** A launchable activity with its label, and the letter it is listed under in the app list. */
data class InstalledApp(@JvmField val activityInfo: ActivityInfo, @JvmField val label: String) {
    /** The label's first letter in upper case, or "#" when the label starts with no letter. */
    val section: String
        get() = label.trimStart().firstOrNull()?.takeIf { it.isLetter() }?.uppercaseChar()?.toString() ?: "#"
}
