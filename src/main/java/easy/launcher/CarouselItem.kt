package easy.launcher

import easy.launcher.cpa.data.api.model.CpaOffer

/** The explore screen's top row: its offers side by side, each tap handed to [listener]. */
class CarouselItem(val offers: List<CpaOffer>, val listener: CpaOfferClickListener) : ListItem, ItemFilter {
    override val layoutRes: Int = R.layout.layout_eet_cpa_explore_carousel

    override fun accepts(item: ListItem): Boolean = item is CarouselItem && offers == item.offers

    override fun rejects(item: ListItem): Boolean = item is CarouselItem
}
