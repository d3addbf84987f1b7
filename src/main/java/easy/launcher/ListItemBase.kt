package easy.launcher

/** A list row with a title, a subtitle and an icon (a place found by the location search). */
abstract class ListItemBase {
    abstract val title: String
    abstract val subtitle: String
    abstract val iconRes: Int
}
