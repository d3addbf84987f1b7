/*
 * A list row wrapping an offer's content, drawn with the text layout. It matches rows with equal
 * content and rejects every ContentEntity.
 */
package easy.launcher

import easy.launcher.cpa.data.api.dto.CpaOfferContentResponse

/** The head of an offer's page: its title. */
class ContentEntity(val content: CpaOfferContentResponse.Content) : ListItem, ItemFilter, HeaderItem {
    override val layoutRes: Int = R.layout.cpa_offer_item_text

    override fun accepts(item: ListItem): Boolean = item is ContentEntity && content == item.content

    override fun rejects(item: ListItem): Boolean = item is ContentEntity
}
