package easy.launcher

/** A paragraph or heading of an offer's page. */
class ParagraphEntity(val text: CharSequence) : ListItem, ItemFilter {
    override val layoutRes: Int = R.layout.cpa_offer_item_text

    override fun accepts(item: ListItem): Boolean = item is ParagraphEntity && text.toString() == item.text.toString()

    override fun rejects(item: ListItem): Boolean = item is ParagraphEntity
}
