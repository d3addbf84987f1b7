/*
 * Looks up the explore list and its loading view once, when built, and keeps the actions passed in
 * through setVariable. Setting actions requests a rebind, but executeBindings is empty, so callers
 * read actions and both views directly.
 */
package easy.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of layout_eet_cpa_explore_fragment: the explore list and its loading view. Binds the
 * screen's actions (variable 1).
 */
class ExploreFragmentBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    val recyclerItems: RecyclerView = root.findViewById(R.id.recycler_items)
    val loadingView: View = root.findViewById(R.id.loading_view)

    var actions: ExploreBindingActions? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only id 1 is accepted. Any other id returns false, and a non-null value of another type
        // fails the cast with ClassCastException.
        if (variableId != 1) return false
        actions = variable as ExploreBindingActions?
        return true
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        requestRebind()
    }

    /**
     * Reports nothing pending, since executeBindings writes nothing to the views.
     */
    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ExploreFragmentBinding =
            ExploreFragmentBinding(inflater.inflate(R.layout.layout_eet_cpa_explore_fragment, parent, attachToParent))
    }
}
