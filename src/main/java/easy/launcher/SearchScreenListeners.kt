package easy.launcher

import android.view.View

/** Taps on the action cards of the search screen. */
interface ActionCardListener {
    fun onActionCardClick(view: View, item: BackgroundAction, position: Int)
}

/** Taps on a suggestion row, and its remove button. */
interface SuggestItemListener {
    fun onSuggestionClick(view: View, item: SuggestionItem, position: Int)

    fun onSuggestionRemove(view: View, item: SuggestionItem, position: Int)
}

/** Taps on a sponsored quick link. */
interface ItemContext {
    fun onQuickLinkClick(view: View, item: SponsoredLinkItem, position: Int)
}

/** Taps on a sponsored post row. */
interface SponsoredPostListener {
    fun onSponsoredPostClick(view: View, item: SponsoredPostItem, position: Int)
}

/** Taps on a news article row. */
interface NewsArticleListener {
    fun onNewsArticleClick(view: View, item: NewsArticleItem, position: Int)
}

/** An action card of the search screen (title string, feature id), listed by SearchViewModel. */
data class BackgroundAction(val title: Int, val id: String) : ListItem {
    override val layoutRes: Int get() = R.layout.feature_search2_item_action_card
}
