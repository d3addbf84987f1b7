/*
 * Wraps one CPA offer as a list item. It accepts items holding an equal offer and rejects any item
 * with the same layout, itself included.
 */
package easy.launcher

import easy.launcher.cpa.data.api.model.CpaOffer

class CpaOfferItem2(
    val offer: CpaOffer,
): ListItem, ItemFilter {

    override val layoutRes: Int = R.layout.layout_eet_cpa_category_item

    override fun accepts(item: ListItem): Boolean {
        return item is CpaOfferItem2 && (offer == item.offer)
    }

    override fun rejects(item: ListItem): Boolean {
        return layoutRes == item.layoutRes
    }
}
