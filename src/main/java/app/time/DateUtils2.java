/*
 * Holds a static helper that turns calendar fields into epoch milliseconds, read in the JVM's
 * default time zone, plus the constant NONE.
 */
package app.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

abstract public class DateUtils2 {
    public static final int NONE = -1;

    // month is 1-based; milliseconds are cleared
    public static final long toEpochMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = new GregorianCalendar();
        // Needed because the six-field set leaves milliseconds at the current time's value.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime().getTime();
    }

    public static final int getNone() {
        return NONE;
    }
}
