package easy.launcher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of ListItems, each with its own layout bound through data binding: the item, the
 * click host given here and the position are handed to the binding (variables 15, 14 and 16).
 */
open class EntityAdapter(@JvmField val listener: Any? = null) : RecyclerView.Adapter<BindingHolder>() {
    @JvmField
    val items: MutableList<ListItem> = ArrayList()

    fun getItem(position: Int): ListItem = items[position]

    fun setItems(newItems: List<*>) {
        items.clear()
        newItems.forEach { items += it as ListItem }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(15, item)
        holder.binding.setVariable(14, listener)
        holder.binding.setVariable(16, position)
        holder.binding.executePendingBindings()
        (item as? ResultListener)?.onResult(holder)
    }
}
