package easy.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import easy.launcher.allapps.view.AllAppsRecyclerView

/** Binding of all_apps.xml: no variables; the adapter goes straight to the list. */
class AllAppsBindingImpl(root: View) : AllAppsBinding(
    null, root,
    root.findViewById<FastScrollerView>(R.id.fast_scroller_view),
    root.findViewById<FrameLayout>(R.id.all_apps_list_container),
    root.findViewById<FastScrollerThumbView>(R.id.fast_scroller_thumb),
    root.findViewById<ProgressBar>(R.id.all_apps_progress),
    root.findViewById<AllAppsRecyclerView>(R.id.all_apps_recycler_view),
) {
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AllAppsBindingImpl =
            AllAppsBindingImpl(inflater.inflate(R.layout.all_apps, parent, attachToParent))
    }
}
