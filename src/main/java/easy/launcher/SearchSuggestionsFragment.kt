package easy.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The suggestions list of the search screen. An empty query shows the action cards row
 * ([actionCardsListItem]) with native ads from [adLoader] (ActionFunction kind 9 builds the rows);
 * when the list holds recent searches, its last row clears the search history. Taps go to the
 * activity.
 */
class SearchSuggestionsFragment : SearchFragment(), SuggestItemListener, ActionCardListener {
    val actionCardsState = RowState<Any?>()
    private val actionCardsAdapter = EntityAdapter(this)
    val actionCardsListItem = CarouselRow(actionCardsAdapter, StringFormatter.dpToPx(6))

    val adLoader: Lazy<SearchAdSource> = lazy(LazyInitializers(this, 13))

    val adapter = EntityAdapter(this)

    private val searchActivity get() = requireActivity() as SearchActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireActivity(), null).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@SearchSuggestionsFragment.adapter
        }
        val activity = searchActivity
        LiveDataCombiner.combine(
            activity.getViewModel<SearchViewModel>().backgroundActions,
            activity.viewModel.results,
            ActionFunction(this, 9),
        ).observe(viewLifecycleOwner) { rows ->
            val items = rows as List<*>
            actionCardsAdapter.setItems(actionCardsState.items)
            adapter.setItems(
                if (items.none { it is RecentSuggestionItem }) items
                else items + MessageRow(R.drawable.ic_baseline_filter_list_24, getString(R.string.search2alt_clear_history)) {
                    activity.viewModel.clearSearchHistory()
                }
            )
        }
        return list
    }

    override fun onDestroy() {
        if (adLoader.isInitialized()) adLoader.value.release()
        super.onDestroy()
    }

    override fun onSuggestionClick(view: View, item: SuggestionItem, position: Int) =
        searchActivity.onSuggestionClick(view, item, position)

    /** The list shows the alternate screen's results, so they load again without the removed one. */
    override fun onSuggestionRemove(view: View, item: SuggestionItem, position: Int) {
        searchActivity.onSuggestionRemove(view, item, position)
        searchActivity.viewModel.queryState.run { value = value }
    }

    override fun onActionCardClick(view: View, item: BackgroundAction, position: Int) =
        searchActivity.onActionCardClick(view, item, position)
}
