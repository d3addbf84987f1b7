/*
 * Turns the calendar form into an iCalendar VEVENT payload, returned as title, or null after
 * marking the offending fields. Title and start date are both checked before the first return, so
 * both errors can show at once. An empty end date falls back to the start.
 */
package easy.launcher

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class QrCreateCalendarFragment : BaseBindingFragment<QrCreateCalendarBinding>() {
    override val binding: QrCreateCalendarBinding by viewBinding()

    // An all-day VEVENT; the end may not come before the start.
    override val title: String?
        get() {
            val hasTitle = binding.summary.checkRequired("Title")
            val start = binding.startDate.value
            binding.startDate.error = if (start == null) "Start date is required" else null
            val end = binding.endDate.value ?: start
            if (!hasTitle || start == null || end == null) return null
            if (end < start) {
                binding.endDate.error = "End date is before the start"
                return null
            }
            // Days are formatted in UTC from the pickers' millisecond values. DTEND is exclusive,
            // so one day (86,400,000 ms) is added: a start equal to the end yields a DTEND one day
            // after DTSTART.
            val day = SimpleDateFormat("yyyyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val event = StringBuilder("BEGIN:VEVENT\n")
                .append("SUMMARY:").append(binding.summary.text.trim()).append('\n')
                .append("DTSTART;VALUE=DATE:").append(day.format(Date(start))).append('\n')
                .append("DTEND;VALUE=DATE:").append(day.format(Date(end + 86_400_000L))).append('\n')
            binding.location.text.trim().takeIf { it.isNotEmpty() }?.let { event.append("LOCATION:").append(it).append('\n') }
            binding.description.text.trim().takeIf { it.isNotEmpty() }?.let { event.append("DESCRIPTION:").append(it).append('\n') }
            return event.append("END:VEVENT").toString()
        }
}
