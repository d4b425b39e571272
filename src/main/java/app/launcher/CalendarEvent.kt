package app.launcher

import java.util.Calendar
import java.util.TimeZone

/**
 * One calendar event instance as EventCursorReader reads it from CalendarContract.Instances.
 * [startDay] and [endDay] are Julian day numbers; all-day events keep their times in UTC.
 */
data class CalendarEvent(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val startDay: Int,
    @JvmField val endDay: Int,
    @JvmField val allDay: Boolean,
    @JvmField val accessLevel: Int,
    @JvmField val timeZone: TimeZone,
    @JvmField val location: String,
    @JvmField val color: Int,
    @JvmField val selfAttendeeStatus: Int,
) {
    /** The start and end under the names the glance's event row reads. */
    @JvmField
    val startMillis = startTime

    @JvmField
    val endMillis = endTime

    /** The day classes ([classifyDay]) of the local start and of the end, when the event was read. */
    @JvmField
    val startType = classifyDay(Calendar.getInstance().apply { timeInMillis = firstOccurrence })

    @JvmField
    val endType = classifyDay(Calendar.getInstance().apply { timeInMillis = endTime })

    /** Non-zero for an event over several days, whose text changes at midnight. */
    val reminderFlag: Int
        get() = repeatCount

    /** How many days after its first day the event still runs; 0 for an event within one day. */
    @JvmField
    val repeatCount: Int = endDay - startDay

    /**
     * When the event's first entry starts locally: all-day events are moved from UTC midnight to local midnight, and
     * an event over several days starts its first day's entry at that day's start, so each later day's entry (whole
     * days on) starts at its own day's start.
     */
    val firstOccurrence: Long
        get() {
            val start = if (allDay) startTime - timeZone.getOffset(startTime) else startTime
            if (repeatCount == 0) return start
            return Calendar.getInstance().apply {
                timeInMillis = start
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }
}
