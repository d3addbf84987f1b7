/*
 * Represents one offer category as a list item that carries its own nested adapter, built once
 * from the offers, with each offer wrapped as CpaOfferItem2 and selections passed to
 * onSelectedDelegate. onResult then prepares the bound RecyclerView.
 */
package easy.launcher

import easy.launcher.cpa.data.api.model.CpaOffer

class CpaCategoryItem(
    val categoryName: String,
    val offers: List<CpaOffer>,
    onSelectedDelegate: ChooserContract,
) : ListItem,
    ItemFilter,
    ResultListener {
    override val layoutRes: Int = LayoutRes.layout_eet_cpa_category
    val adapter = EntityAdapter(onSelectedDelegate).apply {
        setItems(offers.map { CpaOfferItem2(it) })
    }

    /**
     * True for any item with this layout, even one for a different category.
     */
    override fun rejects(other: ListItem): Boolean {
        return layoutRes == other.layoutRes
    }

    /**
     * Needs the same name and element-wise equal offer lists.
     */
    override fun accepts(other: ListItem): Boolean {
        if (other !is CpaCategoryItem) return false
        return categoryName == other.categoryName && offers == other.offers
    }

    override fun onResult(holder: BindingHolder) {
        val binding = holder.binding as CpaCategoryBinding
        // Decorations are only added once per recycled view
        if (binding.recyclerView.itemDecorationCount == 0) {
            // The snap helper and the 8dp value, converted to pixels and passed as PositiveRange's
            // first argument, are set up together inside the same check.
            val snapper = RowSnapHelper(1)
            snapper.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.addItemDecoration(
                PositiveRange(
                    binding.recyclerView.context.dpToPx(8),
                    0,
                    0,
                    0
                )
            )
        }
    }
}
