package easy.launcher

/** Empty space of [height] pixels at the end of a list. */
class SpaceItem(val height: Int) : ListItem, ItemFilter {
    override val layoutRes: Int = R.layout.layout_space_item

    override fun accepts(item: ListItem): Boolean = item is SpaceItem && height == item.height

    override fun rejects(item: ListItem): Boolean = item is SpaceItem
}
