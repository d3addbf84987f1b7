/*
 * Holds the hidden-apps screen's views, looked up by id once at inflation, so callers reach them
 * as fields instead of searching the tree again; getRoot returns the inflated layout.
 */
package easy.launcher

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** Views of activity_hidden_apps.xml. */
class ActivityHiddenAppsBinding(
    private val rootView: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val emptyView: View,
    @JvmField val emptyChoose: Button,
    @JvmField val fab: ExtendedFloatingActionButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHiddenAppsBinding {
            // Inflating with a null parent and attachToRoot false returns the layout's own root
            // unattached, so the caller must attach it itself.
            val root = inflater.inflate(R.layout.activity_hidden_apps, null, false)
            return ActivityHiddenAppsBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.empty_view), root.findViewById(R.id.empty_choose), root.findViewById(R.id.fab))
        }
    }
}
