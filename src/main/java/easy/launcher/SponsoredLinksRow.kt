/*
 * Recycler adapter row that shows sponsored links in a nested RecyclerView. One constructor builds
 * an EntityAdapter from a list of links and uses the default layout with no padding. The other
 * wraps an existing adapter with the alternate layout and 8dp by 4dp padding. kind decides which
 * binding type recyclerView casts to, and onResult restores the saved scroll state and sets up the
 * nested list once per view.
 */
package easy.launcher

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.search.data.model.SponsoredLink

/**
 * Adapter item that contains sponsored links row
 */
class SponsoredLinksRow(
    val adapter: EntityAdapter,
    val horizontalPadding: Int = 0,
    val verticalPadding: Int = 0
) : DiffItem, ItemFilter, ResultListener {

    /**
     * Padding defaults to 0 here, so spacing falls back to 8dp.
     */
    constructor(items: List<SponsoredLink>, itemContext: ItemContext) : this(buildAdapter(items, itemContext)) {
        kind = 1
        layoutId = R.layout.feature_search2_item_sponsored_links_row
    }

    constructor(holder: EntityAdapter) : this(
        holder,
        8.dp,
        4.dp
    ) {
        kind = 0
        layoutId = R.layout.feature_search2_item_sponsored_links_row_alt
    }

    var savedState: Parcelable? = null

    /** 0 selects the alternate row binding, any other value the default one. */
    var kind: Int = 0

    override var layoutId: Int = 0

    /**
     * The gap between entries is at least 8dp: a padding of 0 gives 8dp, and a padding of 12dp
     * gives 12dp.
     */
    val spacing = horizontalPadding.coerceAtLeast(8.dp)

    override fun accepts(other: DiffItem): Boolean {
        // Rows match only when they share an adapter, as judged by EntityAdapter's equals.
        return other is SponsoredLinksRow && adapter == other.adapter
    }

    override fun rejects(other: DiffItem): Boolean {
        // Returns true whenever both items use the same layout resource.
        return layoutId == other.layoutId
    }

    fun onViewAttached(position: Int, view: View) {}

    override fun onResult(holder: BindingHolder) {
        (recyclerView(holder).layoutManager)?.onRestoreInstanceState(savedState)
        // The view's scroll listener saves to the row bound last, also once the view is recycled.
        recyclerView(holder).tag = this
        // Decorations, padding, listeners and snapping are added only to a fresh view. A recycled
        // view already has the decoration, so repeating this step would stack spacing and
        // listeners.
        if (recyclerView(holder).itemDecorationCount == 0) {

            recyclerView(holder).addItemDecoration(ItemSpacing.create(spacing))
            recyclerView(holder).setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )

            // Clearing first leaves exactly one scroll listener from this setup.
            recyclerView(holder).clearOnScrollListeners()
            recyclerView(holder).addOnScrollListener(ScrollListener(this, 5))

            recyclerView(holder).viewTreeObserver.addOnPreDrawListener(PreDrawListener(3, this, holder))

            // SnapHelper.attachToRecyclerView throws IllegalStateException when a different fling
            // listener is already set, so the helper is attached only when there is none.
            if (recyclerView(holder).onFlingListener == null) {

                RowSnapHelper(1)
                    .attachToRecyclerView(recyclerView(holder))

            }
        }
    }

    fun recyclerView(holder: BindingHolder): RecyclerView =
        when (kind) {
            // Kind 0, set by the adapter constructor, binds through GridHolder, and kind 1, set by
            // the list constructor, binds through LinearHolder. A binding of the other type throws
            // ClassCastException.
            0 -> (holder.binding as GridHolder).recyclerView
            else -> (holder.binding as LinearHolder).recyclerView
        }

    companion object {

        private fun buildAdapter(items: List<SponsoredLink>, itemContext: ItemContext) =
            EntityAdapter(itemContext).apply {
                // Each link is wrapped in its own SponsoredLinkItem, in input order.
                setItems(List(items.size) { SponsoredLinkItem(items[it]) })
            }
    }
}
