package easy.launcher

import android.os.Parcelable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.feature.search2.ads.cache.AdRepository
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent

/** A screen part that takes the taps of the search result rows: here the news topic chips. */
interface SearchItemListener {
    fun onNewsTopicClick(view: View, item: NewsTopicChipItem, position: Int)
}

/**
 * What the results fragment's lazy members are made from, by kind: 0 and 1 the activity that
 * holds the shared view models, 2 the search screens' ad cache from Koin.
 */
class FragmentProducers(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 1 -> fragment.requireActivity()
        else -> KoinJavaComponent.get(AdRepository::class.java)
    }
}

/**
 * A view model of the activity that [owner] gives, shared with the fragment: kind 0 the alternate
 * search screen's SearchViewModel (the query's results), kind 1 its ContentViewModel (the news
 * section).
 */
class ActivityViewModelProducer(
    private val kind: Int,
    private val fragment: Fragment,
    private val owner: () -> Any?,
) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val activity = owner() as ComponentActivity
        val type = if (kind == 0) SearchViewModel::class else ContentViewModel::class
        return resolveViewModel(
            type,
            activity.viewModelStore,
            extras = activity.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
        )
    }
}

/**
 * The rows of the results' sponsored links row (kind 7); a tap on a link goes to the fragment.
 */
class FragmentCallbacks(fragment: SearchResultsFragment, kind: Int) : EntityAdapter(fragment) {
    fun update(items: List<*>) = setItems(items)
}

/** The news topic chips of the results. */
class CarouselItemAdapter(fragment: SearchResultsFragment) : EntityAdapter(fragment) {
    fun update(items: List<*>) = setItems(items)
}

/**
 * A horizontal row of the results list showing [adapter]'s items [spacing] apart; it keeps its
 * scroll position in [savedState] while the fragment is paused.
 */
class CarouselRow(val adapter: EntityAdapter, val spacing: Int) : DiffItem, ResultListener {
    var savedState: Parcelable? = null

    override var layoutId: Int = R.layout.feature_search2_item_sponsored_links_row

    override fun accepts(other: DiffItem): Boolean = other is CarouselRow && adapter == other.adapter

    override fun rejects(other: DiffItem): Boolean = layoutId == other.layoutId

    override fun onResult(holder: BindingHolder) {
        val list = (holder.binding as LinearHolder).recyclerView
        list.layoutManager?.onRestoreInstanceState(savedState)
        // Set up once per view, so a rebound view does not stack spacing or listeners.
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(ItemSpacing.create(spacing))
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        savedState = recyclerView.layoutManager?.onSaveInstanceState()
                    }
                }
            })
        }
    }
}

/** Kind 0: whether the results row at a position is a message or the loading row. */
class DecorationCondition(private val list: RecyclerView, private val kind: Int) : (Int) -> Any? {
    override fun invoke(position: Int): Any? =
        (list.adapter as? EntityAdapter)?.getItem(position).let { it is MessageItem || it is LoadingItem }
}

/** Kind 0: the results fragment lists the rows built from the query's results and news section. */
class ResultsObserver(private val fragment: SearchResultsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ListUpdateLambda(fragment, kind).invoke(value)
    }
}
