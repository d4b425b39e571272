package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.SelectionSheet

private const val CALENDAR_ID_FILTER = "dralalio.launcher.key.CALENDAR_ID_FILTER"

/** The calendar ids stored in the calendar choice (CALENDAR_ID_FILTER, comma-separated). */
fun CalendarAgendaLoader.loadSelectedIds(): List<Long> =
    preferences.getString(CALENDAR_ID_FILTER, "").orEmpty().split(",").mapNotNull { it.toLongOrNull() }

/**
 * The calendar choice: one checkbox row per calendar (its name over its account), [selectedIds]
 * checked. The calendars left unchecked are stored in CALENDAR_ID_FILTER, which the agenda's
 * queries leave out.
 */
class SelectionCollector(
    private val loader: CalendarAgendaLoader,
    private val calendars: List<CalendarAgendaLoader.CalendarSource>,
    private val selectedIds: List<Long>,
    private val calendarIds: List<Long>,
) : (DialogSheet<Long>) -> Unit {
    override fun invoke(sheet: DialogSheet<Long>) {
        sheet.setTitle(sheet.getString(R.string.pref_home_widget_calendar))
        for (calendar in calendars) {
            DialogSheet.DialogSheetDefaults.`addItem$default`(
                sheet, SelectionSheet.Indicator.CHECKBOX, calendar.id, calendar.name, calendar.accountName, null, null, false
            )
        }
        sheet.setItems(selectedIds)
        sheet.setOnSelectionChanged(false) { _, selection ->
            val excluded = calendarIds.filter { it !in selection }
            loader.preferences.edit().putString(CALENDAR_ID_FILTER, excluded.joinToString(",")).apply()
        }
    }
}
