package app.launcher

import android.content.Context

/**
 * One day's entry of a calendar event in the agenda: [startMillis] is when the entry starts on
 * that day and [dayIndex] which day of the event it is (0 for the first).
 */
class EventHolder(
    val context: Context,
    val renderer: AlarmScheduler2,
    @JvmField val event: CalendarEvent,
    @JvmField val startMillis: Long,
    @JvmField val dayIndex: Int,
) {
    companion object {
        /** The entry of an event that falls within one day. */
        @JvmStatic
        fun fromSingleEvent(context: Context, renderer: AlarmScheduler2, event: CalendarEvent): EventHolder =
            EventHolder(context, renderer, event, event.firstOccurrence, 0)
    }
}
