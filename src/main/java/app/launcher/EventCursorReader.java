/*
 * Reads calendar event rows from a Cursor into a list supplied by the caller, acting as a
 * one-argument Kotlin function. Column positions are looked up by name once, then each remaining
 * row becomes a CalendarEvent. Rows with access level 1 are dropped, blank titles get a localized
 * replacement from the loader's resources, and a null location becomes empty. An event equal to
 * one already in the list is not added again. The list is appended to and never cleared, so
 * repeated calls accumulate; the cursor is advanced but not closed.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.database.Cursor;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public final class EventCursorReader extends Lambda implements Transformer {
    /**
     * This is the same list object the constructor received; rows are appended to it, so the
     * caller sees the results directly.
     */
    public final List<CalendarEvent> events;
    public final TimeZone timeZone;
    /**
     * Used only for its resources, to look up the replacement titles.
     */
    public final CalendarAgendaLoader provider;

    @Override
    public final Object invoke(Object p1) {
        Cursor cursor =
            (Cursor) p1;

        // Indexes are resolved once, outside the loop; getColumnIndex returns -1 when a column is
        // absent from the projection.
        final int eventIdStart =
            cursor.getColumnIndex(
                "event_id"
            );

        final int titleStart =
            cursor.getColumnIndex(
                "title"
            );

        final int beginTimeStart =
            cursor.getColumnIndex(
                "begin"
            );

        final int endTimeStart =
            cursor.getColumnIndex(
                "end"
            );

        final int startDayStart =
            cursor.getColumnIndex(
                "startDay"
            );

        final int endDayStart =
            cursor.getColumnIndex(
                "endDay"
            );

        final int allDayStart =
            cursor.getColumnIndex(
                "allDay"
            );

        final int accessLevelStart =
            cursor.getColumnIndex(
                "accessLevel"
            );

        final int locationStart =
            cursor.getColumnIndex(
                "eventLocation"
            );

        final int colorStart =
            cursor.getColumnIndex(
                "displayColor"
            );

        final int selfAttendeeStatusStart =
            cursor.getColumnIndex(
                "selfAttendeeStatus"
            );

        // Iteration continues from the cursor's current position, so a fresh cursor at position -1
        // yields every row.
        while (
            cursor.moveToNext()
        ) {
            final int accessLevel =
                cursor.getInt(
                    accessLevelStart
                );

            // Confidential events are skipped.
            if (
                accessLevel == 1
            ) {
                continue;
            }

            final String title =
                cursor.isNull(
                    titleStart
                )
                    ? null
                    : cursor.getString(
                        titleStart
                    );

            final String titleNonNull =
                title != null ? title : "";

            // When StringUtils.isBlank reports the title blank, access level 2 gives the busy
            // string and any other level gives the no-title string; for example, a blank title at
            // level 0 shows the no-title text.
            final String titleBlankFilled =
                StringUtils.isBlank(titleNonNull)
                    ? (accessLevel == 2
                        ? provider.resources.getString(
                            R.string.calendar_event_busy
                        )
                        : provider.resources.getString(
                            R.string.calendar_event_no_title
                        ))
                    : titleNonNull;

            final String location =
                cursor.isNull(
                    locationStart
                )
                    ? null
                    : cursor.getString(
                        locationStart
                    );

            // allDay is stored as an int, so any nonzero value counts as all-day, and the event's
            // location is never null.
            final CalendarEvent event =
                new CalendarEvent(
                    cursor.getLong(
                        eventIdStart
                    ),

                    titleBlankFilled,

                    cursor.getLong(
                        beginTimeStart
                    ),

                    cursor.getLong(
                        endTimeStart
                    ),

                    cursor.getInt(
                        startDayStart
                    ),

                    cursor.getInt(
                        endDayStart
                    ),

                    cursor.getInt(
                        allDayStart
                    ) != 0,

                    accessLevel,
                    timeZone,

                    location != null ? location : "",

                    cursor.getInt(
                        colorStart
                    ),

                    cursor.getInt(
                        selfAttendeeStatusStart
                    )
                );

            // The duplicate check relies on the list's contains, so equality follows
            // CalendarEvent's equals, and each row costs a scan of every event gathered so far.
            if (
                !events.contains(
                    event
                )
            ) {
                events.add(
                    event
                );
            }
        }

        return Unit.INSTANCE;
    }

    public EventCursorReader(
        TimeZone timeZone,
        ArrayList<CalendarEvent> events,
        CalendarAgendaLoader provider
    ) {
        // Arity 1 for the Kotlin Lambda base, matching the single Cursor argument of invoke.
        super(1);

        this.timeZone =
            timeZone;

        this.events =
            events;

        this.provider =
            provider;
    }
}
