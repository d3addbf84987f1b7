/*
 * Turns an ordered app list into a flat list of section headings and app rows for a RecyclerView.
 * submitApps inserts a LetterItem whenever an app's section differs from the previous one, so the
 * caller must pass apps grouped by section. Each entry's layout resource is its view type, and the
 * grid flag swaps the app row for a grid cell when holders are created. Clicks on headings and
 * apps go to the callbacks given at construction.
 */
package easy.launcher.allapps.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import easy.launcher.AppsListEntry
import easy.launcher.InstalledApp
import easy.launcher.LetterItem
import easy.launcher.R
import easy.launcher.theme.icons.IconThemeProvider

/** The rows of the all-apps list: letter headings and apps. */
class AllAppsAdapter(
    private val onAppClick: (View, InstalledApp) -> Unit,
    private val onLetterClick: (LetterItem) -> Unit,
) : RecyclerView.Adapter<AllAppsAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val items: MutableList<AppsListEntry> = ArrayList()

    /** In a grid each app is a cell with its icon over its name. */
    var grid = false

    /** Shows the apps under a heading for each section, in the given order. */
    fun submitApps(apps: List<InstalledApp>) {
        items.clear()
        var section: String? = null
        for (app in apps) {
            // Headings depend on neighbours: sections A, A, B, A give the headings A, B, A, so a
            // letter is repeated when the input is not grouped.
            if (app.section != section) {
                section = app.section
                items += LetterItem(app.section)
            }
            items += app
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutRes

    /**
     * grid is read only when a holder is created, so changing it leaves existing holders in the
     * old layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(if (grid && viewType == R.layout.all_apps_item) R.layout.all_apps_grid_item else viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is LetterItem -> {
                (view as TextView).text = item.section
                view.setOnClickListener { onLetterClick(item) }
            }
            is InstalledApp -> {
                view.findViewById<ImageView>(R.id.app_icon).setImageDrawable(IconThemeProvider(view.context).loadIcon(item.activityInfo))
                view.findViewById<TextView>(R.id.app_label).text = item.label
                view.setOnClickListener { onAppClick(it, item) }
            }
        }
    }
}
