package easy.launcher

/**
 * The news part of the search results: the sponsored links row, the news topic chips and the
 * topic's posts with native ads from [adLoader] (ActionFunction kind 1 builds the rows).
 */
class SearchNewsFragment : SearchFragment() {
    val sponsoredLinksState = RowState<SponsoredLinkItem>()
    val sponsoredLinksListItem = StateRowItem(sponsoredLinksState)

    val newsTopicsState = RowState<NewsTopicChipItem>()
    val newsTopicsChipListItem = StateRowItem(newsTopicsState)

    val adLoader: Lazy<SearchAdSource> = lazy(LazyInitializers(this, 13))
}
