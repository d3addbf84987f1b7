/*
 * A horizontal, non-reversed LinearLayoutManager that squashes each visible child vertically by up
 * to 15% according to how far its center lies from the middle. Scaling is reapplied after every
 * completed layout pass and after every horizontal scroll step. The constructor takes an
 * AttributeSet so it fits the XML signature, but no attributes are read.
 */
package easy.launcher.cpa.ui.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class CarouselLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Scaling runs after the scroll, so it reflects child positions after this dx.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    // Shrinks children vertically the further they are from the horizontal center.
    private fun scaleChildren() {
        // d is the full width, and offsets are capped at it, so scaleY never drops below 0.85.
        val mid: Float = width / 2f
        val d: Float = mid * 2f
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child?.run {
                val childCenterX: Float = (getDecoratedRight(this) + getDecoratedLeft(this)).toFloat() / 2f
                val offsetFromCenter = childCenterX - mid
                // Example: width 1000 gives mid 500 and d 1000; a child centered at 500 keeps
                // scale 1, and one centered at 0 gets 1 - 0.15 * 500 / 1000 = 0.925.
                scaleY = 1 - .15f * d.coerceAtMost(
                    abs(offsetFromCenter)
                ) / d
            }
        }
    }
}
