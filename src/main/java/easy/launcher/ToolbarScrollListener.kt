package easy.launcher

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [scrollTarget] (the title in the toolbar) once the list's first row, the page's own
 * title, has scrolled out of sight, and hides it when that row comes back.
 */
class ToolbarScrollListener(val toolbar: Toolbar, val scrollTarget: View) : RecyclerView.OnScrollListener() {
    var layoutManager: LinearLayoutManager? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = layoutManager?.findFirstVisibleItemPosition() ?: return
        scrollTarget.visibility = if (first > 0) View.VISIBLE else View.INVISIBLE
    }
}
