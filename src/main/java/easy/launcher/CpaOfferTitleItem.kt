/*
 * List row for a CPA offer title; accepts only another title item with the same title, and rejects
 * any title item.
 */
package easy.launcher

class CpaOfferTitleItem(val title: String) : ListItem, ItemFilter {

    override val layoutRes: Int = R.layout.activity_eet_cpa_offer_item_title

    override fun accepts(w: ListItem): Boolean = (w is CpaOfferTitleItem) && title == w.title

    override fun rejects(w: ListItem): Boolean = w is CpaOfferTitleItem
}
