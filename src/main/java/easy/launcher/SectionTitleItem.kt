/*
 * Large section heading list item. It accepts another SectionTitleItem with the same title and
 * rejects any item that uses its layout resource.
 */
package easy.launcher

class SectionTitleItem(
    val title: String,
) : ListItem, ItemFilter {
    val viewType: Int = 0
    override val layoutRes: Int = R.layout.feature_search2_item_section_title_large

    override fun accepts(w: ListItem): Boolean = (w as? SectionTitleItem)?.title == title

    override fun rejects(w: ListItem): Boolean = layoutRes == w.layoutRes
}
