package easy.launcher

import android.view.View

/** A view's long-click listener that asks a binding's [filter] whether the long press is handled. */
class LongClickListener(@JvmField val filter: ViewFilter) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = filter.accept(view)
}
