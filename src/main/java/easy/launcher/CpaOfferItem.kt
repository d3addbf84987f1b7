package easy.launcher

import easy.launcher.cpa.data.api.model.CpaOffer

class CpaOfferItem(@JvmField val offer: CpaOffer) : ListItem, StableItem {

    override val layoutRes: Int = R.layout.layout_eet_cpa_explore_large_cpa_offer

    /**
     * Matches only when other is a CpaOfferItem with an equal offer. Any other item gives false.
     */
    override fun isSameItem(other: ListItem): Boolean = (other as? CpaOfferItem)?.offer == offer

    override fun isSameType(other: ListItem): Boolean = layoutRes == other.layoutRes
}
