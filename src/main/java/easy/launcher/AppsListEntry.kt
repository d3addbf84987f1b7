package easy.launcher

/** A row of the all-apps list: an app or the letter heading its section. */
interface AppsListEntry : ListItem {
    val section: String
}
