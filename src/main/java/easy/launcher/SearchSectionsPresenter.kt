/*
 * Registers itself as a lifecycle observer of the activity at construction, so its onDestroy
 * releases the ad source when the activity is destroyed. Each content callback maps every loaded
 * section to a run of rows, flattens them in order and passes the result to the adapter in one
 * call, then clears the load-more flag. An error only clears that flag and leaves the adapter
 * untouched. One SearchAdSource is shared by every native ad row, and a section with no entries
 * collapses to a single empty row.
 */
package easy.launcher

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.feature.search2.ads.cache.AdRepository
import com.ralvolia.feature.search2.ui.main.SearchActivity
import com.ralvolia.feature.search2.ui.main.NewsSection
import com.ralvolia.feature.search2.ui.main.SearchContentViewModel
import timber.log.Timber

/**
 * Presenter for the search sections list.
 *
 * - Turns the loaded sections (sponsored links, sponsored posts, news categories) into adapter rows
 * - Adds a native ad row to a section when ads can be shown
 * - Releases the native ad source when the activity is destroyed
 */
class SearchSectionsPresenter(
    val activity: SearchActivity,
    val viewModel: SearchContentViewModel,
    val adapter: EntityAdapter,
    cache: AdRepository,
) : SectionsContentView<List<SearchSection>> {

    var loadJob: PendingLoad? = null

    val adLoader = SearchAdSource(
        activity,
        NativeAdSource(
            NativeAdRequest(
                ActivityNavigator.getScreenName(activity),
                EetNativeAdSize.MEDIUM,
                activity.getString(R.string.admob_native_search)
            )
        ),
        cache,
        AdLoadedCallback(this, 19),
        4
    )

    val loadingState = LoadMoreTracker(DispatchingTask(this, 2)).apply {
        threshold = 2
    }

    init {
        // Needed for onDestroy(owner) to be called; without it the ad source is never released.
        activity.lifecycle.addObserver(this)
    }

    override fun onError(query: List<SearchSection>?, bookmark: Throwable) {
        Timber.e(bookmark, "showError: ${bookmark.message}")
        // Clears the flag so another load can start after a failure, while the adapter keeps its
        // previous rows.
        loadingState.isLoading = false
    }

    override fun onLoading(query: List<SearchSection>?) {
        Timber.d("showLoading: ${query?.size}")
    }

    override fun onContentLoaded(query: List<SearchSection>) {
        Timber.d("showContent: ${query.size}")
        // Each section becomes a list of rows, and flatten joins them in section order; a links
        // section with ads allowed gives header, links row and ad row, three rows in total, while
        // a placeholder section gives one PlaceholderItem and skips the empty and ad checks.
        val items = query.map {
            when (it) {
                is SponsoredLinksSection -> {
                    if (it.links.isEmpty()) {
                        Timber.d("showContent: no sponsoredLinks found")
                        // An empty section yields one EmptySection row instead of disappearing
                        // from the list.
                        listOf(EmptySection(0))
                    } else {
                        it.links.let {
                            Timber.d("showContent: sponsoredLinks, ${it.size}")
                            val title = ResourceLookup.from(activity)
                                .get(R.string.feature_search2_section_sponsored_links_title) as String?
                            val sponsoredLinks = mutableListOf<Any>(SectionHeader(title), SponsoredLinksRow(it, activity))
                            // Checked on every content load, so the ad row appears or disappears
                            // as canShowAds() changes between loads.
                            if (activity.applicationContext.canShowAds()) {
                                sponsoredLinks.add(NativeAdRow(adLoader, EetNativeAdSize.MEDIUM))
                            }
                            sponsoredLinks.toList()
                        }
                    }
                }

                is SponsoredPostsSection -> {
                    if (it.posts.isEmpty()) {
                        Timber.d("showContent: no sponsoredPosts found")
                        listOf(EmptySection(0))
                    } else {
                        it.posts.let {
                            Timber.d("showContent: sponsoredPosts, ${it.size}")
                            val title = ResourceLookup.from(activity)
                                .get(R.string.feature_search2_section_sponsored_posts_title) as String?
                            val viewMore = FormattedString(activity.resources, R.string.feature_search2_news_category_view_more)
                            // The label fills the view-more string's placeholder with the section
                            // title, which is looked up again.
                            val viewMoreLabel = (viewMore.resources as Resources).getString(
                                viewMore.resId,
                                ResourceLookup.from(activity).get(R.string.feature_search2_section_sponsored_posts_title)
                            )
                            // Only the first five posts become rows; twelve posts give header,
                            // marker, five post rows and view-more, nine rows, plus one more when
                            // ads are allowed.
                            val sponsoredPosts = mutableListOf<Any>(
                                SectionHeader(title),
                                SectionMarker("sponsored_posts"),
                                *it.take(5).map { post -> SponsoredPostItem(post, true) }.toTypedArray(),
                                ViewMoreItem("sponsored_posts", viewMoreLabel, SponsoredPostsViewMore(this, 25))
                            )
                            if (activity.applicationContext.canShowAds()) {
                                sponsoredPosts.add(NativeAdRow(adLoader, EetNativeAdSize.MEDIUM))
                            }
                            sponsoredPosts.toList()
                        }
                    }
                }

                is NewsSection -> {
                    if (it.articles.isEmpty()) {
                        Timber.d("showContent: no newsArticles found")
                        listOf(EmptySection(0))
                    } else {
                        val section = it
                        it.articles.let { articles ->
                            val category = section.category
                            Timber.d("showContent: newsArticles, ${articles.size}, $category")
                            val categoryId = category.id
                            // Matches on the category id rather than on the map key itself, so a
                            // different instance with the same id still finds its title resource.
                            val tab = viewModel.categoryTitles.entries
                                .find { (k, _) ->
                                    k.id == categoryId
                                }
                            // Fallback when no title is mapped: dashes become spaces and " News"
                            // is appended before TextCase.titleCase is applied, so "real-estate"
                            // becomes the title-cased form of "real estate News".
                            val title =
                                tab?.let {
                                    ResourceLookup.from(activity).get(it.value) as String?
                                } ?: TextCase.titleCase(category.name.replace('-', ' ') + " News")
                            val viewMore = FormattedString(activity.resources, R.string.feature_search2_news_category_view_more)
                            val viewMoreLabel = (viewMore.resources as Resources).getString(viewMore.resId, title)
                            // The marker and the view-more item both use the category id as their
                            // text, which ties them to this section.
                            val newsAndSports = mutableListOf<Any>(
                                SectionHeader(title),
                                SectionMarker(category.id.toString()),
                                *articles.take(5).map { article -> NewsArticleItem(article, true) }.toTypedArray(),
                                ViewMoreItem(category.id.toString(), viewMoreLabel, NewsCategoryViewMore(13, this, section))
                            )
                            if (activity.applicationContext.canShowAds()) {
                                newsAndSports.add(NativeAdRow(adLoader, EetNativeAdSize.MEDIUM))
                            }
                            newsAndSports.toList()
                        }
                    }
                }

                is PlaceholderSection -> listOf(PlaceholderItem())
            }
        }.flatten()
        adapter.setItems(items)

        loadingState.isLoading = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("onDestroy: ")
        // Releases the same SearchAdSource that every native ad row was given.
        adLoader.release()
    }
}
