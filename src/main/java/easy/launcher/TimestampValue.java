/*
 * Wraps a non-null Date behind DateSource. The constructor rejects null with
 * IllegalArgumentException, and toString delegates to the date.
 */
package easy.launcher;

import java.util.Date;

public final class TimestampValue implements DateSource {
    public final Date date;

    public TimestampValue(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("date == null");
        }
        this.date = date;
    }

    @Override // easy.launcher.DateSource
    public final Date getDate() {
        return this.date;
    }

    @Override
    public final String toString() {
        return this.date.toString();
    }
}
