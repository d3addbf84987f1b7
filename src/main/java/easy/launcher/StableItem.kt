package easy.launcher

/**
 * A list row that tells whether another row shows the same entry and has the same kind.
 */
interface StableItem {
    fun isSameItem(other: ListItem): Boolean
    fun isSameType(other: ListItem): Boolean
}
