// Stand-in for com.reddit:indicator-fast-scroll (FastScrollerView), which no registry here serves:
// a column of the list's indicators; tapping one scrolls the list to its first item.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each distinct indicator once, in list order, as a tappable text row; unlike the library's
 * FastScrollerView, which picks indicators as a finger drags along the column, here only a tap on
 * one row picks, and only Text indicators show.
 */
class FastScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null
    private var getItemIndicator: (Int) -> FastScrollItemIndicator? = { null }
    internal val selectionListeners = ArrayList<(FastScrollItemIndicator, Int) -> Unit>()

    /** The indicators shown, in list order, each with the first position it stands for. */
    private var itemIndicatorsWithPositions: List<Pair<FastScrollItemIndicator, Int>> = emptyList()


    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> FastScrollItemIndicator?) {
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = updateItemIndicators()
        })
        updateItemIndicators()
    }

    private fun updateItemIndicators() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        val seen = LinkedHashMap<FastScrollItemIndicator, Int>()
        for (position in 0 until count) {
            val indicator = getItemIndicator(position) ?: continue
            if (indicator !in seen) seen[indicator] = position
        }
        itemIndicatorsWithPositions = seen.map { it.key to it.value }
        removeAllViews()
        for ((indicator, position) in itemIndicatorsWithPositions) {
            addView(TextView(context).apply {
                text = (indicator as FastScrollItemIndicator.Text).text
                gravity = Gravity.CENTER
                setOnClickListener { select(indicator, position) }
            })
        }
    }

    private fun select(indicator: FastScrollItemIndicator, position: Int) {
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: recyclerView?.scrollToPosition(position)
        selectionListeners.forEach { it(indicator, position) }
    }
}
