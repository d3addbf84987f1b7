/*
 * Builds a row of dot views in a LinearLayout for a ViewPager and keeps it in step with paging.
 * attach clears the row, adds one dot per adapter page, and selects the dot of the current page.
 * It then registers a page listener that calls select on every page change, so the pager's
 * position and the dots stay matched.
 */
package easy.launcher

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/** Draws one dot per pager page in the indicator and marks the current page's dot. */
class IndicatorAttacher(val kind: Int) {

    fun attach(indicator: LinearLayout, pager: ViewPager) {
        // A pager with no adapter yet gives zero dots.
        val count = pager.adapter?.count ?: 0
        indicator.removeAllViews()
        // 8dp in pixels: at density 2.0 each dot is 16 px square, with 8 px on each side.
        val size = (8 * indicator.resources.displayMetrics.density).toInt()
        repeat(count) {
            indicator.addView(
                View(indicator.context).apply { setBackgroundResource(R.drawable.welcome_dot) },
                LinearLayout.LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 },
            )
        }
        select(indicator, pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(indicator, position)
        })
    }

    private fun select(indicator: LinearLayout, position: Int) {
        for (index in 0 until indicator.childCount) {
            indicator.getChildAt(index).isSelected = index == position
        }
    }
}
