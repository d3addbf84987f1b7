package easy.launcher

/** An image of an offer's page, by its address. */
class ImageEntity(val url: String) : ListItem, ItemFilter {
    override val layoutRes: Int = R.layout.cpa_offer_item_image

    override fun accepts(item: ListItem): Boolean = item is ImageEntity && url == item.url

    override fun rejects(item: ListItem): Boolean = item is ImageEntity
}
