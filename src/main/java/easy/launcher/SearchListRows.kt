package easy.launcher

import android.content.Context
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search2.ui.main.SuggestItem
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId

/** The query typed in the search field. */
data class SearchQuery(val query: String)

/**
 * What the search lists show for one query: its suggestions and its sponsored links, each in its
 * own load state.
 */
data class QueryResponse(
    val query: SearchQuery,
    val suggestions: ResultState<List<SuggestItem>>,
    val sponsoredLinks: ResultState<List<SponsoredLink>> = LoadingState(null),
)

/** The news part of the results: the user's topics and the posts of the selected one. */
data class NewsSection(
    val topics: List<NewsTopicId>?,
    val news: ResultState<List<Any>>,
)

/** Shown while a list is loading. */
class LoadingItem : SearchTextItem("Loading…")

/** A one-line message in place of a list's rows. */
data class MessageItem(val message: String) : SearchTextItem(message)

/** A news article in the results, by its title; showDivider draws a line under it. */
data class NewsArticleItem(val article: NewsArticle, val showDivider: Boolean) : SearchTextItem(article.title) {
    val pageUrl: String get() = article.pageUrl
}

/**
 * A native ad slot of a search list, filled from [adSource]'s loaded ads; with the ad stand-in
 * none loads, so the row stays blank.
 */
class NativeAdRow(val adSource: SearchAdSource, val size: EetNativeAdSize) : SearchTextItem("")

/** The items of one horizontal row of a search list (action cards, sponsored links, topic chips). */
class RowState<T> {
    var items: List<T> = emptyList()
        private set

    fun update(newItems: List<T>) {
        items = newItems
    }
}

/** The shown names of the news topics. */
object NewsTopicNames {
    /** "WORLD" gives "World", "SCIENCE_TECH" gives "Science tech". */
    fun titleFor(context: Context, id: String): String =
        id.lowercase().replace('_', ' ').replaceFirstChar { it.titlecase() }
}

/** Layout ids of the search lists. */
object SearchLayoutIds {
    @JvmField
    val feature_search2_item_news_section_chip = R.layout.feature_search2_item_news_section_chip
}
