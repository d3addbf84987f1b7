/*
 * Date picker state that keeps an optional selected date and the displayed year in MutableValue
 * fields. The constructor converts the initial UTC millis to a calendar date and rejects a year
 * outside the allowed range. getSelectedDateMillis converts back, returning null when nothing is
 * selected.
 */
package easy.launcher;

import java.util.Locale;

import kotlin.ranges.IntRange;

public final class SelectableDateState extends BaseDatePickerState implements DatePickerModel {
    public final MutableValue selectedDate;
    public final MutableValue displayedYear;

    public SelectableDateState(Long l, Long l2, IntRange intRange, int i, DateInputFormat dateInputFormat, Locale locale) {
        super(l2, intRange, dateInputFormat, locale);
        CalendarDate fromUtcMillis;
        if (l != null) {
            fromUtcMillis = this.calendarModel.fromUtcMillis(l);
            int i2 = fromUtcMillis.year;
            // With a range of 1900..2100, an initial date in 1850 throws IllegalArgumentException.
            // A null initial date skips this check and leaves nothing selected.
            if (!intRange.contains(i2)) {
                throw new IllegalArgumentException((("The provided initial date's year (" + i2) + ") is out of the years range of " + intRange) + ".");
            }
        } else {
            fromUtcMillis = null;
        }
        this.selectedDate = androidx.compose.runtime.d.j(fromUtcMillis);
        // The int argument is wrapped as a YearState; getDisplayedYear reads its year back.
        this.displayedYear = androidx.compose.runtime.d.j(new YearState(i));
    }

    public final int getDisplayedYear() {
        return ((YearState) this.displayedYear.getValue()).year;
    }

    public final Long getSelectedDateMillis() {
        CalendarDate calendarDate;
        calendarDate = (CalendarDate) this.selectedDate.getValue();
        if (calendarDate != null) {
            return Long.valueOf(calendarDate.utcTimeMillis);
        }
        return null;
    }
}
