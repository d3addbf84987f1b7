package easy.launcher.workspace.widget.mru

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import easy.launcher.InstalledApp
import easy.launcher.Launcher
import easy.launcher.MruAppItemBinding
import easy.launcher.MruAppsWidgetOwner
import easy.launcher.MruItemDetails
import easy.launcher.MruItemWrapper
import easy.launcher.R
import easy.launcher.data.mru.MruViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The home screen's row of most-used apps: the apps of the most-used apps view model, each shown
 * with MruAppItemBinding. A tap starts the app and a long press opens its details, both through
 * the Launcher.
 */
class MruAppsWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs), MruAppsWidgetOwner {

    private val span = resources.getInteger(R.integer.mru_widget_grid_span)

    private var items: List<MruItemWrapper> = emptyList()

    init {
        layoutManager = GridLayoutManager(context, span)
        adapter = ItemsAdapter()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val launcher = Launcher.getLauncher(context) ?: return
        val fragmentManager = launcher.supportFragmentManager
        val state = fragmentManager.findFragmentByTag(STATE_TAG) as MruAppsWidgetState?
            ?: MruAppsWidgetState().also { fragmentManager.beginTransaction().add(it, STATE_TAG).commitNow() }
        state.widget = this
        // One row: as many apps as the row has columns.
        state.viewModel.spanCount.value = span
        state.viewModel.mruApps.value?.let { showApps(it) }
    }

    /** Shows the given apps in their order; apps that can no longer be found are left out. */
    fun showApps(names: List<ComponentName>) {
        val packageManager = context.packageManager
        items = names.mapNotNull { name ->
            val info = runCatching { packageManager.getActivityInfo(name, 0) }.getOrNull() ?: return@mapNotNull null
            val label = info.loadLabel(packageManager).toString()
            MruItemWrapper(MruItemDetails(InstalledApp(info, label), label, info.loadIcon(packageManager).toBitmap()))
        }
        adapter?.notifyDataSetChanged()
    }

    private inner class ItemsAdapter : Adapter<ItemHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(MruAppItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.mru_app_item, parent, false)))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.binding.setVariable(14, this@MruAppsWidgetView)
            holder.binding.setVariable(15, items[position])
            holder.binding.setVariable(16, position)
            holder.binding.executePendingBindings()
        }
    }

    private class ItemHolder(val binding: MruAppItemBinding) : ViewHolder(binding.root)

    /**
     * The widget's state in its activity: the activity's most-used apps view model, observed for
     * as long as the activity lives, handing each new list to the widget that is attached.
     */
    class MruAppsWidgetState : Fragment() {
        val viewModel by activityViewModel<MruViewModel>()

        var widget: MruAppsWidgetView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            viewModel.mruApps.observe(this) { names -> widget?.showApps(names) }
        }
    }

    private companion object {
        const val STATE_TAG = "mru_apps_widget_state"
    }
}
