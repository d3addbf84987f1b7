/*
 * List row for choosing an app. Its diff checks compare the selection state, the label and the
 * component name.
 */
package easy.launcher

class SelectableAppItem(val appInfo: InstalledApp) :
        ListItem,
        ItemFilter {
    var selected: Boolean = false
    val layoutId = LayoutIds.activity_hidden_apps_select_app_choice
    override val layoutRes: Int
        get() = layoutId
    override fun accepts(other: ListItem): Boolean {
        return (other is SelectableAppItem && selected == other.selected && appInfo.label == other.appInfo.label && appInfo.activityInfo.componentName == other.appInfo.activityInfo.componentName)
    }
    /**
     * Matches any item that uses the same layout, regardless of its content.
     */
    override fun rejects(other: ListItem): Boolean {
        return layoutId == other.layoutRes
    }

}
