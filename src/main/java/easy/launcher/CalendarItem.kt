/*
 * Holds one calendar's identity, account and colour fields as an immutable value with a readable
 * toString.
 */
package easy.launcher

data class CalendarItem(
    val id: Long,
    val displayName: String,
    val accountName: String,
    val accountType: String,
    val color: Int,
    val colorKey: Int
) {
    override fun toString(): String =
        "Calendar(id=$id, displayName=$displayName, accountName=$accountName, accountType=$accountType, color=$color, colorKey=$colorKey)"
}
