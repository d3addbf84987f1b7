package easy.launcher

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a list until the target row is snapped as given (LinearSmoothScroller.SNAP_TO_*). */
class SectionSmoothScroller(context: Context, private val snap: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = snap

    override fun getHorizontalSnapPreference(): Int = snap
}
