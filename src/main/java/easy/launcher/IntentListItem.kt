/*
 * List item holding an Intent, also filtering other items.
 */
package easy.launcher

import android.content.Intent

class IntentListItem(
    val intent: Intent
) : ListItem, ItemFilter {
    override val layoutRes = R.layout.activity_weather_main_radar
    override fun accepts(other: ListItem) = other is IntentListItem && intent == other.intent
    /**
     * True for any IntentListItem, whatever its Intent.
     */
    override fun rejects(other: ListItem) = other is IntentListItem
}
