package app.launcher;

import java.util.Calendar;

/** The day helpers of CalendarUtils.kt under the class name that the Java callers use. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static void truncateToDay(Calendar calendar) {
        CalendarUtilsKt.truncateToDay(calendar);
    }
}
