/*
 * Builds its list in code and merges results from one view model with sections from another into a
 * single LiveData that is observed for the view's lifetime. Topic-chip clicks go to the content
 * view model instead of the activity. View models and the ad source are lazy and resolved on first
 * use. onPause and onResume must stay paired, writing and reading the same three adCache keys, and
 * onDestroy releases the ad source and empties the adapter.
 */
package easy.launcher

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import timber.log.Timber

/**
 * Hosts the RecyclerView that lists the search results and forwards item clicks to the hosting
 * [SearchActivity]. Scroll states are kept in the activity while the fragment is paused.
 */
class SearchResultsFragment : SearchFragment(), NewsArticleListener, ItemContext,
    SponsoredPostListener, SearchItemListener {

    var recyclerView: RecyclerView? = null

    val dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentProducers(this, 2))
    /**
     * NONE mode is unsynchronized, so these should only be first read on the main thread, as
     * onCreateView does.
     */
    val resultsViewModel = lazy(LazyThreadSafetyMode.NONE, ActivityViewModelProducer(0, this, FragmentProducers(this, 0)))
    val sectionViewModel = lazy(LazyThreadSafetyMode.NONE, ActivityViewModelProducer(1, this, FragmentProducers(this, 1)))

    val adapter: EntityAdapter = EntityAdapter(this)

    val adLoader = lazy(LazyInitializers<SearchAdSource>(this, 13))

    val listStateKey = FragmentCallbacks(this, 7)
    /**
     * listStateKey and gridStateKey also serve as adCache keys, so the same instances must be used
     * in onPause and onResume.
     */
    val listState = SponsoredLinksRow(listStateKey)
    val gridStateKey = CarouselItemAdapter(this)
    val gridState = CarouselRow(gridStateKey, StringFormatter.dpToPx(6))

    override fun onNewsArticleClick(
        view: View,
        item: NewsArticleItem,
        position: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$position")
        (requireActivity() as SearchActivity).onNewsArticleClick(view, item, position)
    }

    override fun onQuickLinkClick(
        view: View,
        item: SponsoredLinkItem,
        position: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$position")
        (requireActivity() as SearchActivity).onQuickLinkClick(view, item, position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rv = RecyclerView(requireActivity(), null).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@SearchResultsFragment.adapter
            // With 12dp top and 56dp bottom padding and clipping turned off, rows scroll through
            // the padded area instead of being cut at its edge.
            clipToPadding = false
            setPadding(
                0,
                StringFormatter.dpToPx(12),
                0,
                StringFormatter.dpToPx(56)
            )
        }
        rv.addItemDecoration(
            SpacingItemDecoration(
                StringFormatter.dpToPx(24),
                StringFormatter.dpToPx(24),
                StringFormatter.dpToPx(24),
                StringFormatter.dpToPx(16),
                DecorationCondition(rv, 0)
            )
        )
        // Kept in a field so onPause, onResume and onDestroy can reach its layout manager and
        // adapter.
        recyclerView = rv
        val combined = LiveDataCombiner.combine(
            (resultsViewModel.value as SearchViewModel).results,
            (sectionViewModel.value as ContentViewModel).sections.asLiveData(),
            ActionFunction(this, 1)
        )
        val onResults = ResultsObserver(this, 0)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not receive duplicate callbacks.
        combined.observe(viewLifecycleOwner, onResults)
        return rv
    }

    override fun onDestroy() {
        Timber.d("onDestroy: ")
        recyclerView?.adapter = null
        (adLoader.value as SearchAdSource).release()
        // Clearing and then notifying keeps the adapter's reported count matched to its now-empty
        // data.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: ")
        val activity = (requireActivity() as SearchActivity)
        // The adapter instance is the key for the layout manager state; if recyclerView is null,
        // null is stored.
        activity.adCache[adapter] = recyclerView?.run { layoutManager?.onSaveInstanceState() }
        activity.adCache[listStateKey] = listState.savedState
        activity.adCache[gridStateKey] = gridState.savedState
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")
        // On the first resume nothing is cached yet, so null is passed and the lists keep their
        // default positions.
        recyclerView?.run { layoutManager?.onRestoreInstanceState((requireActivity() as SearchActivity).adCache[adapter] as Parcelable?) }
        listState.savedState = (requireActivity() as SearchActivity).adCache[listStateKey] as Parcelable?
        gridState.savedState = (requireActivity() as SearchActivity).adCache[gridStateKey] as Parcelable?
    }

    override fun onNewsTopicClick(view: View, item: NewsTopicChipItem, position: Int) {
        // Unlike the other clicks, topic chips stay out of the activity and go to the content view
        // model along with the chip's position.
        Timber.d("onItemClick: item=$item, position=$position")
        (sectionViewModel.value as ContentViewModel).selectTopic(item.topicId, position)
    }

    override fun onSponsoredPostClick(
        view: View,
        item: SponsoredPostItem,
        position: Int
    ) {
        Timber.d("onItemClick: item=$item, position=$position")
        (requireActivity() as SearchActivity).onSponsoredPostClick(view, item, position)
    }
}
