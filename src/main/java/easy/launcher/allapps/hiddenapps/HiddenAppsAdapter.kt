/*
 * Renders two kinds of row from one flat list whose items name their own layout resource, which
 * also serves as the view type given to onCreateViewHolder. submitItems replaces the whole list
 * and redraws everything. Hidden rows show the stored icon and label and call onUnhide from their
 * button. Selectable rows load the icon through the package manager and keep their ticked state on
 * the item itself, which the picker reads back from items.
 */
package easy.launcher.allapps.hiddenapps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import easy.launcher.HiddenAppItem
import easy.launcher.ListItem
import easy.launcher.R
import easy.launcher.SelectableAppItem

/**
 * Rows of the hidden apps screen (HiddenAppItem, with a button that shows the app again) and of
 * its picker (SelectableAppItem, ticked by a tap).
 */
class HiddenAppsAdapter(private val onUnhide: (HiddenAppItem) -> Unit = {}) : RecyclerView.Adapter<HiddenAppsAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val items: MutableList<ListItem> = ArrayList()

    fun submitItems(newItems: List<*>) {
        items.clear()
        /**
         * Each element must be a ListItem, or the cast throws.
         */
        newItems.forEach { items += it as ListItem }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        val packageManager = view.context.packageManager
        when (val item = items[position]) {
            is HiddenAppItem -> {
                view.findViewById<ImageView>(R.id.app_icon).setImageDrawable(item.entry.icon)
                view.findViewById<TextView>(R.id.app_label).text = item.entry.label
                view.findViewById<View>(R.id.app_unhide).setOnClickListener { onUnhide(item) }
            }
            is SelectableAppItem -> {
                view.findViewById<ImageView>(R.id.app_icon).setImageDrawable(item.appInfo.activityInfo.loadIcon(packageManager))
                view.findViewById<TextView>(R.id.app_label).text = item.appInfo.label
                val checkBox = view.findViewById<CheckBox>(R.id.app_checkbox)
                checkBox.isChecked = item.selected
                // A tap flips the item's flag and the box together; the flag lives on the item,
                // not the view, so it survives rebinding and recycling.
                view.setOnClickListener {
                    item.selected = !item.selected
                    checkBox.isChecked = item.selected
                }
            }
        }
    }
}
