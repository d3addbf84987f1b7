/*
 * List item for a hero image that also serves as its own filter. It accepts another ImageItem only
 * with an equal value, yet rejects every ImageItem.
 */
package easy.launcher

class ImageItem(val value: String) : ListItem, ItemFilter {
    override fun accepts(w: ListItem): Boolean {
        return ((w as? ImageItem)?.value == value)
    }

    override fun rejects(w: ListItem): Boolean {
        return w is ImageItem
    }

    override val layoutRes: Int = R.layout.activity_eet_cpa_offer_item_hero_image
}
