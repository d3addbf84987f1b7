/*
 * A row of text entries. accepts matches another ListEntity whose entries have equal text, with
 * styling ignored, and rejects holds for any ListEntity.
 */
package easy.launcher

/** A bulleted list of an offer's page. */
class ListEntity(val entries: List<CharSequence>) : ListItem, ItemFilter {
    override val layoutRes: Int = R.layout.cpa_offer_item_text

    override fun accepts(item: ListItem): Boolean =
        item is ListEntity && entries.map { it.toString() } == item.entries.map { it.toString() }

    override fun rejects(item: ListItem): Boolean = item is ListEntity
}
