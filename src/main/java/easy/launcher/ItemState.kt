package easy.launcher

/** A list state that `DiffCallback`'s mode 2 compares with a new list of [StateItem]s. */
interface ItemState {
    val items: List<*>

    /** The row at [position], or null when there is none. */
    fun itemAt(position: Int): Any?
}

/** A row that `DiffCallback`'s mode 2 tells apart by its [id] instance. */
interface StateItem {
    val id: Any?
}
