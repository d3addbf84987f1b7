/*
 * Formats a timestamp as a day label, comparing local calendar days in the default time zone.
 */
package easy.launcher

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object NoOpPolicy {
    /**
     * "Today" or "Yesterday" for those days, otherwise the date, e.g. "March 5, 2026".
     */
    @JvmStatic
    fun formatRelativeDay(timestamp: Long): String {
        val day = Calendar.getInstance().apply { timeInMillis = timestamp }
        val today = Calendar.getInstance()
        // Year and day of year together identify one day; day of year alone would also match the
        // same date in other years.
        fun sameDay(a: Calendar, b: Calendar) =
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
        if (sameDay(day, today)) return "Today"
        // Moving back one day crosses month and year edges. On January 1, 2026 it becomes December
        // 31, 2025.
        today.add(Calendar.DAY_OF_YEAR, -1)
        if (sameDay(day, today)) return "Yesterday"
        // Older days, and any later ones, fall through to the full date.
        return SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(Date(timestamp))
    }
}
