// Stand-in for com.reddit:indicator-fast-scroll (FastScrollerThumbView), which no registry here
// serves: shows the indicator last picked on the fast scroller.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FastScrollerThumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setupWithFastScroller(fastScrollerView: FastScrollerView) {
        fastScrollerView.selectionListeners += { indicator, _ ->
            text = (indicator as FastScrollItemIndicator.Text).text
        }
    }
}
