/*
 * Holds the number of milliseconds in one day, 86,400,000, computed once when the class loads.
 */
package app.launcher;

import java.util.concurrent.TimeUnit;

public final class DayConstants {
    public static final long MILLIS_PER_DAY = TimeUnit.DAYS.toMillis(1);
}
