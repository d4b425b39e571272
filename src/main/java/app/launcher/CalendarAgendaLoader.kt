/*
 * Reads event instances from the system calendar provider and turns them into sorted agenda
 * entries, one per day an event covers, and builds the dialog that explains calendar events on the
 * home screen and lets the user turn them on or off. loadEventsForDays works out the time window,
 * runs queryEventsBetween on the IO dispatcher and expands what EventCursorReader collects. All
 * reads go through queryInstances, which drops instances the user declined and calendars listed in
 * the filter preference. showAtAGlanceDialog reads the enabled flag and the permission state
 * before it fills in the dialog.
 */
package app.launcher

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.provider.CalendarContract
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Instances
import android.content.res.Resources
import android.text.SpannableStringBuilder
import dralalio.launcher.dialog.DialogActions
import java.util.TimeZone
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads calendar event instances and shows the at-a-glance events dialog.
 */
class CalendarAgendaLoader(
    val context: Context,
    val eventRepository: EventRepository,
    val preferences: SharedPreferences,
    private val settings: AuthStore,
    private val permissionChecker: IntegrationSwitch,
    internal val navigator: AuthStore,
    val timeUtils: AppSettings,
    private val clock: FlagController,
    private val eventRenderer: AlarmScheduler2,
    internal val dialogManager: ItemPickerActions,
    val dispatcher: EventDispatcher,
    private val eventLoader: WeatherController,
    private val scope: FontManager,
    private val settingsListener: IconCache
) {
    companion object {
        /**
         * The order of the columns fixes the cursor index of each one for whoever reads rows
         * queried with this projection.
         */
        val CALENDAR_PROJECTION = arrayOf(
                Calendars._ID,
                Calendars.CALENDAR_DISPLAY_NAME,
                Calendars.CALENDAR_COLOR,
                Calendars.ACCOUNT_NAME)

        val EVENT_PROJECTION = arrayOf(
                Instances.EVENT_ID,
                Instances.TITLE,
                Instances.BEGIN,
                Instances.END,
                Instances.START_DAY,
                Instances.END_DAY,
                Instances.ALL_DAY,
                Instances.ACCESS_LEVEL)

        /**
         * queryEventsBetween passes this projection, so EventCursorReader gets cursors with these
         * twelve columns in this order, including calendar id, location, display color and
         * self-attendee status.
         */
        val EVENT_DETAILS_PROJECTION = arrayOf(
                Instances.EVENT_ID,
                Instances.TITLE,
                Instances.BEGIN,
                Instances.END,
                Instances.START_DAY,
                Instances.END_DAY,
                Instances.ALL_DAY,
                Instances.ACCESS_LEVEL,
                Instances.CALENDAR_ID,
                Instances.EVENT_LOCATION,
                Instances.DISPLAY_COLOR,
                Instances.SELF_ATTENDEE_STATUS)

        fun buildViewIntent(timeMillis: Long): Intent {
            val uri = ContentUris.appendId(
                            CalendarContract.CONTENT_URI.buildUpon().appendPath("time"),
                            timeMillis)
                    .build()

            return Intent(Intent.ACTION_VIEW)
                    .setData(uri)
        }

        fun buildViewNowIntent(): Intent =
                buildViewIntent(Calendar.getInstance().timeInMillis)
    }

    /**
     * Called at 15:30 with days = 2, startTime is now, midnightToday is 00:00 today and endTime is
     * 1 ms before 00:00 two days later, so the window covers the rest of today and all of
     * tomorrow.
     */
    suspend fun loadEventsForDays(days: Int): List<EventHolder> {
        require(days > 0)

        val startDateCal = Calendar.getInstance()

        val startTime = startDateCal.timeInMillis
        startDateCal.set(Calendar.HOUR_OF_DAY, 0)
        startDateCal.set(Calendar.MINUTE, 0)
        startDateCal.set(Calendar.SECOND, 0)
        startDateCal.set(Calendar.MILLISECOND, 0)
        val midnightToday = startDateCal.timeInMillis
        // Adding calendar days rather than a fixed 24 hours keeps midnightThen on a real midnight
        // across month ends and daylight-saving changes.
        startDateCal.add(Calendar.DAY_OF_MONTH, days)
        val midnightThen = startDateCal.timeInMillis
        val endTime = midnightThen - 1L

        // The provider query runs off the caller's thread, and the function resumes with the
        // finished list.
        val events = withContext(Dispatchers.IO) {
            queryEventsBetween(startTime, endTime)
        }

        // startDateCal is reused here to step through days; this is only safe because
        // midnightToday and endTime were already read from it.
        val instances = events.fold(mutableListOf<EventHolder>()) { into, ev ->
            if (ev.repeatCount != 0) {
                // spans several days: one entry per day that falls inside the range
                startDateCal.timeInMillis = ev.firstOccurrence
                val maxRepeatNum = ev.repeatCount

                // The range is inclusive, so repeatCount = 2 starting Monday yields Monday,
                // Tuesday and Wednesday. Days before midnightToday are skipped but still counted,
                // so i stays the day's position within the whole event.
                for (i in 0..maxRepeatNum) {
                    val evStartDate = startDateCal.timeInMillis

                    if (evStartDate > endTime) {
                        break
                    }

                    if (evStartDate >= midnightToday) {
                        into.add(EventHolder(
                                this.context,
                                this.eventRenderer,
                                ev,
                                evStartDate,
                                i))
                    }

                    // Not advancing after the last day keeps the calendar from moving past the
                    // event.
                    if (i != maxRepeatNum) {
                        startDateCal.add(Calendar.DAY_OF_YEAR, 1)
                    }
                }
            } else if (ev.endTime >= startTime) {
                // single occurrence, kept only if it has not ended yet
                into.add(EventHolder.fromSingleEvent(
                        this.context,
                        this.eventRenderer,
                        ev))
            }

            into
        }

        // Sorting happens after expansion because per-day entries from different events
        // interleave.
        sortEvents(instances)

        return instances
    }

    /** Resources for the texts the cursor reader fills in (busy, no title). */
    @JvmField
    val resources: Resources = context.resources

    /** Every event instance between the two times, read through EventCursorReader. */
    private fun queryEventsBetween(startMillis: Long, endMillis: Long): List<CalendarEvent> {
        // The reader appends into this list and uses this loader for its resource texts, so the
        // list is complete once queryInstances returns.
        val events = ArrayList<CalendarEvent>()
        val reader = EventCursorReader(TimeZone.getDefault(), events, this)
        // Rows arrive ordered by instance start time.
        queryInstances(startMillis, endMillis, EVENT_DETAILS_PROJECTION, Instances.BEGIN + " ASC") { reader.invoke(it) }
        return events
    }

    /** By start time; at the same time all-day entries come first. */
    private fun sortEvents(instances: MutableList<EventHolder>) {
        instances.sortWith(compareBy<EventHolder>({ it.startMillis }, { !it.event.allDay }))
    }

    /**
     * The handler receives the query cursor. The selection is built as plain text from numeric ids
     * only.
     */
    fun queryInstances(
            startMillis: Long,
            endMillis: Long,
            projection: Array<String>,
            sortOrder: String?,
            handler: (Cursor) -> Unit) {
        val calendarIds = calendarIdFilter()

        // With ids [3, 7] the result is "SELF_ATTENDEE_STATUS != DECLINED AND CALENDAR_ID NOT IN
        // (3,7)". An empty filter keeps only the declined check.
        val selection = if (calendarIds.isEmpty()) {
            "${Instances.SELF_ATTENDEE_STATUS} != ${Attendees.ATTENDEE_STATUS_DECLINED}"
        } else {
            buildString {
                append(Instances.SELF_ATTENDEE_STATUS)
                append(" != ")
                append(Attendees.ATTENDEE_STATUS_DECLINED)
                append(" AND ")
                append(Instances.CALENDAR_ID)
                // the stored ids are calendars to exclude
                append(" NOT IN (")

                // A comma goes before every id except the first.
                for ((count, cid) in calendarIds.withIndex()) {
                    if (count != 0) {
                        append(",")
                    }

                    append(cid)
                }

                append(")")
            }
        }

        // Start and end millis are appended as path segments in that order, which is how the
        // Instances URI carries its time range.
        val uri = Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(uri, startMillis)
        ContentUris.appendId(uri, endMillis)

        context.contentResolver
                .useQuery(uri.build(), projection, selection, sortOrder, handler)
    }

    /**
     * The preference holds comma-separated ids. A single unparsable entry, such as "3,x" or " 7"
     * with a space, makes the whole list empty, so no calendar is excluded.
     */
    private fun calendarIdFilter(): List<Long> {
        val chosenIdsString = preferences.getString("dralalio.launcher.key.CALENDAR_ID_FILTER", "")

        return if (chosenIdsString.isNullOrEmpty()) {
            // this is also a check for empty selection, since the default value set is ""
            emptyList()
        } else try {
            chosenIdsString.split(",").map(String::toLong)
        } catch (ex: NumberFormatException) {
            emptyList()
        }
    }

    /**
     * The explanation text gets the permission details only when permission is granted. Without
     * permission, the enable control is replaced by setBehavior with permissionChecker. The
     * disable control is always added. Both actions receive the current enabled state, so their
     * labels and effects depend on it.
     */
    fun showAtAGlanceDialog() {
        val eventsEnabled =
                this.preferences.getBoolean(
                        "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
                        false
                )

        val hasPermission = this.settings.hasCalendarPermission()

        // Inside with, unqualified calls go to the dialog actions, so the loader itself is passed
        // as this@CalendarAgendaLoader.
        ItemPickerActions.Defaults.getSelectionDefault(this.dialogManager) { actions -> with(actions as DialogActions) {
            setTitle(this.getText(R.string.pref_calendar_home_events))

            val text = SpannableStringBuilder()
            text.append(this.context.getText(R.string.pref_calendar_home_events_explanation))
            text.append(' ')
            text.append(this.context.getText(R.string.pref_calendar_agenda_launch_tip_long))

            if (hasPermission) {
                text.append('\n')
                text.append(this.context.getText(R.string.permission_details_calendar))
            }

            // The message combines the explanation and the launch tip, joined by a space.
            setMessage(text, false, false)

            setCancelable(true)

            addButton(
                    R.layout.dialog_content_at_a_glance_preview,
                    AtAGlancePreview(this@CalendarAgendaLoader)
            )

            if (hasPermission) {
                addEditText(
                        getText(if (eventsEnabled) {
                            R.string.button_keep_enabled
                        } else {
                            R.string.button_enable
                        }), null, false, false, true,
                        EnableAction(
                                this@CalendarAgendaLoader,
                                eventsEnabled))
            } else {
                setBehavior(this@CalendarAgendaLoader.permissionChecker, false)
            }

            addCheckbox(
                    getText(if (eventsEnabled) {
                        R.string.button_disable
                    } else {
                        R.string.button_keep_disabled
                    }), true,
                    DisableAction(
                            this@CalendarAgendaLoader,
                            eventsEnabled)
            )
        } }
    }

    /**
     * The fields mirror the four CALENDAR_PROJECTION columns, though not in the same order.
     */
    data class CalendarSource(
            val id: Long,
            val name: String,
            // account name
            val accountName: String,
            val color: Int)
}
