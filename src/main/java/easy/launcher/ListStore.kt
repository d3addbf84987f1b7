package easy.launcher

/** Keeps lists of values under a name (ActionFunction kind 11). */
interface ListStore {
    fun save(name: String, values: List<*>)
}

/** A repository whose lists go to [store] (ActionFunction's last kind). */
interface ListRepository {
    val store: ListStore
}

/** An entry of a paged list, told apart by its key (ActionFunction kind 12). */
interface KeyedEntry {
    val key: Any?
}
