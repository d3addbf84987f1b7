package easy.launcher

import android.content.Intent

/** A button row with an icon that starts [intent] (the offer screen's store button). */
class ButtonItem(val iconRes: Int, val intent: Intent) : ListItem, ItemFilter {
    override val layoutRes: Int = R.layout.cpa_offer_item_button

    override fun accepts(item: ListItem): Boolean = item is ButtonItem && iconRes == item.iconRes && intent == item.intent

    override fun rejects(item: ListItem): Boolean = item is ButtonItem
}
