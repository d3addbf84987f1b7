package easy.launcher

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacing] pixels after every list item but the last. */
class ItemSpacing(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            if ((parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
                outRect.right = spacing
            } else {
                outRect.bottom = spacing
            }
        }
    }

    companion object {
        /** The spacing of a vertical list: [spacing] pixels below every row but the last. */
        @JvmStatic
        fun vertical(spacing: Int): ItemSpacing = ItemSpacing(spacing)

        /** [spacing] pixels after every row but the last, across or down as the list runs. */
        @JvmStatic
        fun create(spacing: Int): ItemSpacing = ItemSpacing(spacing)
    }
}
