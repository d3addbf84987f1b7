package easy.launcher

import android.content.Context
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.feature.search2.ui.main.SuggestItem

/**
 * A text row of the search lists; text is what it shows. Rows of one layout are the same item for
 * the list's diffing (rejects), equal rows have the same contents (accepts).
 */
abstract class SearchTextItem(open val text: String) : ListItem, ItemFilter {
    override val layoutRes: Int get() = R.layout.feature_search2_item_text

    override fun rejects(item: ListItem): Boolean = layoutRes == item.layoutRes

    override fun accepts(item: ListItem): Boolean = this == item
}

/** A row of the suggestions list; analyticsParams go with the tap event. */
sealed class SuggestionItem(text: String) : SearchTextItem(text) {
    open fun analyticsParams(): Map<String, Any?> = emptyMap()
}

data class AppFeatureSuggestionItem(val feature: AppFeatureInfo) : SuggestionItem(feature.label) {
    override fun analyticsParams(): Map<String, Any?> = mapOf("id" to feature.id)
}

data class AutocompleteSuggestionItem(val query: String) : SuggestionItem(query)

data class LinkSuggestionItem(val link: SponsoredLink) : SuggestionItem(link.brand) {
    override fun analyticsParams(): Map<String, Any?> = mapOf("brand" to link.brand)
}

data class RecentSuggestionItem(val query: String) : SuggestionItem(query)

data class TopicSuggestionItem(val topic: TrendingSearchItem) : SuggestionItem(topic.title)

class UninstallAppSuggestionItem(context: Context) :
    SuggestionItem(context.getString(R.string.feature_search2_suggest_uninstall))

class WordJumbleSuggestionItem(context: Context) :
    SuggestionItem(context.getString(R.string.feature_search2_suggest_word_jumble))

/** A sponsored quick link, shown by its brand. */
data class SponsoredLinkItem(val link: SponsoredLink) : SearchTextItem(link.brand)

/** A sponsored post in a list, by its title; showDivider draws a line under it. */
data class SponsoredPostItem(val post: SponsoredPost, val showDivider: Boolean) : SearchTextItem(post.title)

/** The trending topics of an empty query, in one row. */
data class TrendingTopicsItem(val topics: List<SuggestItem.Topic>) :
    SearchTextItem(topics.joinToString(" · ") { it.text })
