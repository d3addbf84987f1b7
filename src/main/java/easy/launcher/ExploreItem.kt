package easy.launcher

import easy.launcher.cpa.data.api.model.CpaOffer

/** An offer of the selected category, as a small card. */
class ExploreItem(@JvmField val offer: CpaOffer) : ListItem, StableItem {
    override val layoutRes: Int = R.layout.layout_eet_cpa_explore_item

    override fun isSameItem(other: ListItem): Boolean = (other as? ExploreItem)?.offer == offer

    override fun isSameType(other: ListItem): Boolean = layoutRes == other.layoutRes
}
