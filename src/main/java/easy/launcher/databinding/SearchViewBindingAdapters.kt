/*
 * Data-binding adapter that gives an AppCompat SearchView a CursorAdapter to supply its query
 * suggestions.
 */
package easy.launcher.databinding

import androidx.appcompat.widget.SearchView
import androidx.databinding.BindingAdapter
import androidx.cursoradapter.widget.CursorAdapter

object SearchViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("suggestionAdapter")
    fun SearchView.bindAdapter(adapter: CursorAdapter) {
        suggestionsAdapter = adapter
    }
}
