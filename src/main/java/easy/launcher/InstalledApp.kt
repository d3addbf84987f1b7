package easy.launcher

import android.content.ComponentName
import android.content.pm.ActivityInfo

/** A launchable activity with its label, and the letter it is listed under in the app list. */
data class InstalledApp(@JvmField val activityInfo: ActivityInfo, @JvmField val label: String) : AppsListEntry {
    /** The label's first letter in upper case, or "#" when the label starts with no letter. */
    override val section: String
        get() = label.trimStart().firstOrNull()?.takeIf { it.isLetter() }?.uppercaseChar()?.toString() ?: "#"

    /** The activity's component, by which the app is started and counted. */
    @JvmField
    val key: ComponentName = ComponentName(activityInfo.packageName, activityInfo.name)

    override val layoutRes: Int
        get() = R.layout.all_apps_item
}
