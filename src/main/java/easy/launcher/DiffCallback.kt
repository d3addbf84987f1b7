/*
 * Compares two snapshots for DiffUtil in one of three modes held in mode. Modes 0 and 1 come from
 * the list constructor and compare two lists of DiffItem or ListItem. Mode 2 comes from the
 * ItemState constructor and matches the state's items against a list of StateItem by id. Each
 * override switches on mode and casts oldList and newList to what that mode expects.
 */
package easy.launcher

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.Callback {

    val mode: Int
    val oldList: Any
    val newList: Any

    /**
     * Only 0 and 1 fit here, because any other mode falls into the ItemState branches and the cast
     * of oldList throws.
     */
    constructor(oldItems: List<*>, newItems: List<*>, mode: Int) : super() {
        this.mode = mode
        this.oldList = oldItems
        this.newList = newItems
    }

    constructor(oldState: ItemState, newStateItems: List<*>) : super() {
        this.mode = 2
        this.oldList = oldState
        this.newList = newStateItems
    }

    override fun getOldListSize(): Int = when (mode) {
        0 -> (oldList as List<*>).size
        1 -> (oldList as List<*>).size
        else -> (oldList as ItemState).items.size
    }

    override fun getNewListSize(): Int = when (mode) {
        0 -> (newList as List<*>).size
        1 -> (newList as List<*>).size
        else -> (newList as List<*>).size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            // Mode 0 decides identity with DiffItem.rejects and content with accepts. Mode 1 does
            // the same for ItemFilter items and uses equals for both checks otherwise.
            0 -> {
                val oldItem = (oldList as List<*>)[oldItemPosition] as DiffItem
                val newItem = (newList as List<*>)[newItemPosition] as DiffItem
                oldItem.rejects(newItem)
            }

            1 -> {
                val oldItem = (oldList as List<*>)[oldItemPosition] as ListItem
                val newItem = (newList as List<*>)[newItemPosition] as ListItem
                if (oldItem is ItemFilter) oldItem.rejects(newItem)
                else oldItem == newItem
            }

            else -> {
                // Ids are compared by reference, and an empty old slot gives a null id. Content
                // uses this same test, so a matched item never counts as changed.
                val oldId = ((oldList as ItemState).itemAt(oldItemPosition) as StateItem?)?.id
                val newItem = (newList as List<*>)[newItemPosition] as StateItem
                oldId === newItem.id
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            0 -> {
                val oldItem = (oldList as List<*>)[oldItemPosition] as DiffItem
                val newItem = (newList as List<*>)[newItemPosition] as DiffItem
                oldItem.accepts(newItem)
            }

            1 -> {
                val oldItem = (oldList as List<*>)[oldItemPosition] as ListItem
                val newItem = (newList as List<*>)[newItemPosition] as ListItem
                if (oldItem is ItemFilter) oldItem.accepts(newItem)
                else oldItem == newItem
            }

            else -> {
                val oldId = ((oldList as ItemState).itemAt(oldItemPosition) as StateItem?)?.id
                val newItem = (newList as List<*>)[newItemPosition] as StateItem
                oldId === newItem.id
            }
        }
    }
}
