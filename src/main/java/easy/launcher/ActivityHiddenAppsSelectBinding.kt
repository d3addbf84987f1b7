/*
 * Holds the hidden-apps selection screen's views, looked up by id once at inflation and exposed as
 * fields; getRoot returns the inflated layout.
 */
package easy.launcher

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** Views of activity_hidden_apps_select.xml. */
class ActivityHiddenAppsSelectBinding(
    private val rootView: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val progressView: View,
    @JvmField val fab: ExtendedFloatingActionButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHiddenAppsSelectBinding {
            // A null parent with attachToRoot false returns the layout's root unattached, so the
            // caller attaches it.
            val root = inflater.inflate(R.layout.activity_hidden_apps_select, null, false)
            return ActivityHiddenAppsSelectBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.progress_view), root.findViewById(R.id.fab))
        }
    }
}
