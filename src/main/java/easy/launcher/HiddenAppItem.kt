package easy.launcher

/** A row of the hidden apps list. */
class HiddenAppItem(@JvmField val entry: HiddenAppEntry) : ListItem {
    override val layoutRes: Int
        get() = R.layout.hidden_app_item
}
