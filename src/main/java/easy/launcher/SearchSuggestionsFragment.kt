package easy.launcher

/**
 * The suggestions list of the search screen. An empty query shows the action cards row
 * ([actionCardsListItem]) with native ads from [adLoader] (ActionFunction kind 9 builds the rows).
 */
class SearchSuggestionsFragment : SearchFragment() {
    val actionCardsState = RowState<Any?>()
    val actionCardsListItem = StateRowItem(actionCardsState)

    val adLoader: Lazy<SearchAdSource> = lazy(LazyInitializers(this, 13))
}
