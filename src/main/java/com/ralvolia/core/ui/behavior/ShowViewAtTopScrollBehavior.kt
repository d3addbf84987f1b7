/*
 * Extends the Material hide-on-scroll behavior so a bottom view stays shown while the scrolled
 * content is near its top. It hides the view once the content has scrolled further than the view's
 * own height plus bottom margin. Layout records that threshold, and each nested scroll event adds
 * its distance to a running total that is compared against it.
 */
package com.ralvolia.core.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

class ShowViewAtTopScrollBehavior<V : View> @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) :
    HideBottomViewOnScrollBehavior<V>(context, attrs) {

    /**
     * Set on every layout and still 0 before the first one, so until then any positive total
     * slides the view down.
     */
    var viewHeightWithMargin = 0
    var scrollOffset = 0

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val onLayoutChild = super.onLayoutChild(parent, child, layoutDirection)
        val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
        viewHeightWithMargin = child.measuredHeight + layoutParams.bottomMargin
        return onLayoutChild
    }

    // Keeps the view shown until the accumulated scroll passes its height plus bottom margin
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Positive dyConsumed moves toward the end of the content and negative moves back, so with
        // a 56px view and 8px margin a total of 64 keeps it shown and 65 hides it.
        scrollOffset += dyConsumed
        if(scrollOffset <= viewHeightWithMargin) {
            slideUp(child)
        } else {
            slideDown(child)
        }
    }

}
