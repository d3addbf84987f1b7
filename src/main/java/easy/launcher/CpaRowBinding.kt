/*
 * One binding class serves many CPA row layouts. setVariable stores the row, host and position and
 * schedules a rebind. executeBindings then picks what to draw from the row's runtime type: text
 * rows fill the text view, image rows set only a content description, and button and offer rows
 * wire clicks back to the host. Rows of no listed type draw nothing.
 */
package easy.launcher

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.EetCpaOfferActivity

/**
 * Binding of the CPA rows' layouts (the offer page's rows and the explore screen's rows): binds
 * the row (variable 15), its click host (14) and its position (16) to the row's views.
 */
class CpaRowBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    private var item: Any? = null
    private var host: Any? = null
    private var position: Int = 0
    private var dirty = true

    /**
     * Every accepted id triggers a full rebind; an unknown id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            15 -> item = variable
            14 -> host = variable
            // A null position becomes 0, and a value that is not an Int throws ClassCastException
            // at the cast.
            16 -> position = variable as Int? ?: 0
            else -> return false
        }
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        dirty = false
        // item is a mutable property, so it is copied into row first for the type checks to
        // smart-cast it.
        when (val row = item) {
            is CpaOfferTitleItem -> setText(row.title)
            is ContentEntity -> setText(row.content.title)
            is ParagraphEntity -> setText(row.text)
            is ListEntity -> setText(row.entries.fold(SpannableStringBuilder()) { text, entry ->
                if (text.isNotEmpty()) text.append('\n')
                // Puts each entry on its own line with a bullet: entries a and b give "• a", a
                // newline, then "• b". The newline is added only before entries after the first.
                text.append("\u2022 ").append(entry)
            })
            is ImageItem -> root.findViewById<ImageView>(R.id.image).contentDescription = row.value
            is ImageEntity -> root.findViewById<ImageView>(R.id.image).contentDescription = row.url
            is ButtonItem -> root.findViewById<MaterialButton>(R.id.button).apply {
                setIconResource(row.iconRes)
                // The host is checked at click time, so a host other than EetCpaOfferActivity
                // makes the button do nothing.
                setOnClickListener { (host as? EetCpaOfferActivity)?.onButtonClicked(row) }
            }
            is CarouselItem -> root.findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = EntityAdapter(row.listener).apply { setItems(row.offers.map { CpaCarouselItem(it) }) }
            }
            is CategoriesItem -> root.findViewById<ChipGroup>(R.id.chip_group).apply {
                // Clearing first keeps chips from piling up when the same view is bound again.
                removeAllViews()
                row.samples.forEachIndexed { index, sample ->
                    addView(Chip(context).apply {
                        text = sample.category.name
                        isCheckable = true
                        isChecked = sample.isSelected
                        setOnClickListener { row.listener.onCategorySelected(this, sample.category, index) }
                    })
                }
            }
            is SpaceItem -> root.layoutParams?.let { it.height = row.height; root.layoutParams = it }
            else -> offerOf(row)?.let { offer -> bindOffer(offer) }
        }
    }

    /**
     * Maps the three offer row types to their offer; anything else gives null, and then nothing is
     * bound.
     */
    private fun offerOf(row: Any?): CpaOffer? = when (row) {
        is CpaCarouselItem -> row.offer
        is CpaOfferItem -> row.offer
        is CpaOfferItem2 -> row.offer
        else -> null
    }

    private fun bindOffer(offer: CpaOffer) {
        root.findViewById<TextView>(R.id.name).text = offer.appName
        // Only the name view is required. The other views are reached through safe calls, so
        // layouts without them still bind.
        root.findViewById<TextView>(R.id.description)?.text = offer.appDescription
        root.findViewById<TextView>(R.id.rating)?.text = offer.rating.toString()
        root.findViewById<ImageView>(R.id.icon)?.contentDescription = offer.appName
        // Copies the position now, so a click reports the position from this bind and not a later
        // one.
        val clickPosition = position
        root.setOnClickListener { view -> (host as? CpaOfferClickListener)?.onOfferClicked(view, offer, clickPosition) }
    }

    private fun setText(text: CharSequence?) {
        root.findViewById<TextView>(R.id.text).text = text
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty
}
