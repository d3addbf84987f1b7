/*
 * List item for one CPA offer in a carousel, also used as a filter that matches or excludes list
 * items.
 */
package easy.launcher

import easy.launcher.cpa.data.api.model.CpaOffer

class CpaCarouselItem(val offer: CpaOffer) : ListItem, ItemFilter {

    override val layoutRes: Int = R.layout.layout_eet_cpa_carousel_item

    override fun accepts(item: ListItem): Boolean {
        // True only for another CpaCarouselItem whose offer is equal to this one.
        return (item as? CpaCarouselItem)?.offer == offer
    }

    override fun rejects(item: ListItem): Boolean {
        // Rejects every item that uses the same layout, whatever its type.
        return item.layoutRes == layoutRes
    }
}
