package app.launcher

import android.database.Cursor

/**
 * Reads the rows of a CALENDAR_PROJECTION query (id, display name, colour, account) into
 * [calendars], in the cursor's order.
 */
class CalendarCursorCollector(
    private val calendars: MutableList<CalendarAgendaLoader.CalendarSource>,
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        while (cursor.moveToNext()) {
            calendars.add(
                CalendarAgendaLoader.CalendarSource(
                    cursor.getLong(0),
                    cursor.getString(1) ?: "",
                    cursor.getString(3) ?: "",
                    cursor.getInt(2),
                )
            )
        }
    }
}
