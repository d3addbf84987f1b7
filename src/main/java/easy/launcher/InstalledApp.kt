package easy.launcher

import android.content.pm.ActivityInfo

/** A launchable activity with its label, and the letter it is listed under in the app list. */
data class InstalledApp(@JvmField val activityInfo: ActivityInfo, @JvmField val label: String) : AppsListEntry {
    /** The label's first letter in upper case, or "#" when the label starts with no letter. */
    override val section: String
        get() = label.trimStart().firstOrNull()?.takeIf { it.isLetter() }?.uppercaseChar()?.toString() ?: "#"

    override val layoutRes: Int
        get() = R.layout.all_apps_item
}
