package easy.launcher.databinding

import androidx.appcompat.widget.SearchView
import androidx.databinding.BindingAdapter
import easy.launcher.SearchSuggestionsAdapter

object SearchViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("suggestionAdapter")
    fun SearchView.bindAdapter(adapter: SearchSuggestionsAdapter) {
        // Replaces the adapter that supplies the query suggestion list.
        suggestionsAdapter = adapter
    }
}
