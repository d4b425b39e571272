package app.launcher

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
    /** How many days after its first day the event still runs; 0 for an event within one day. */
    val repeatCount: Int
        get() = endDay - startDay

    /** When the event starts locally: all-day events are moved from UTC midnight to local midnight. */
    val firstOccurrence: Long
        get() = if (allDay) startTime - timeZone.getOffset(startTime) else startTime
}
