package easy.launcher

/** The explore screen's category chips; the selected sample's chip is checked. */
class CategoriesItem(val samples: List<ExploreSample>, val listener: CategoryClickListener) : ListItem, ItemFilter {
    override val layoutRes: Int = R.layout.layout_eet_cpa_explore_categories

    override fun accepts(item: ListItem): Boolean =
        item is CategoriesItem && samples == item.samples && samples.map { it.isSelected } == item.samples.map { it.isSelected }

    override fun rejects(item: ListItem): Boolean = item is CategoriesItem
}
