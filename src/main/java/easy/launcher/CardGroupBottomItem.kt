/*
 * Bottom row of a card group; two rows count as the same diff item only when the base check passes
 * and their keys match.
 */
package easy.launcher

import android.view.View

internal class CardGroupBottomItem(text: String, val key: String, val clickListener: View.OnClickListener) : BaseListItem(text) {
    override val layoutRes: Int = ResIds.feature_search2_item_card_group_bottom

    override fun isSameAs(other: DiffItem): Boolean {
        return super.isSameAs(other) && (other as? CardGroupBottomItem)?.key == key
    }
}
