package app.launcher

import android.content.Context
import dralalio.launcher.R

/**
 * One day's entry of a calendar event in the agenda: [startMillis] is when the entry starts on
 * that day and [dayIndex] which day of the event it is (0 for the first). In the calendar dialog
 * it is the event's tile ([title], [subtitle]: its place, [color]), after that day's header.
 */
class EventHolder(
    val context: Context,
    val renderer: AlarmScheduler2,
    @JvmField val event: CalendarEvent,
    @JvmField val startMillis: Long,
    @JvmField val dayIndex: Int,
) : CalendarDialogAdapter.CalendarTile(startMillis, 3) {
    @JvmField val title: CharSequence = event.title
    @JvmField val subtitle: CharSequence? = event.location.ifEmpty { null }
    @JvmField val color: Int = event.color

    override fun getLayoutRes(): Int = R.layout.calendar_tile_event

    override fun isSameItem(other: Any?): Boolean =
        other is EventHolder && other.event.id == event.id && other.dayIndex == dayIndex

    override fun isSameContent(other: Any?): Boolean =
        other is EventHolder && other.event == event && other.startMillis == startMillis

    companion object {
        /** The entry of an event that falls within one day. */
        @JvmStatic
        fun fromSingleEvent(context: Context, renderer: AlarmScheduler2, event: CalendarEvent): EventHolder =
            EventHolder(context, renderer, event, event.firstOccurrence, 0)
    }
}
