/*
 * When the READ_CALENDAR permission is granted, queries the calendar provider on the IO
 * dispatcher, sorted by account, display name and id, and collects the rows through
 * CalendarCursorCollector. The result then goes to the repository's dialog manager: a NONE
 * selection default when no calendars exist, otherwise a SelectionCollector. Without the
 * permission nothing happens.
 */
package app.launcher

import kotlin.Unit
import android.provider.CalendarContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarPermissionLoader(
    private val repository: CalendarAgendaLoader
) {
    suspend fun load() {
        if (repository.navigator.checkPermission(android.Manifest.permission.READ_CALENDAR)) {
            val calendars = withContext(Dispatchers.IO) {
                val calendars = ArrayList<CalendarAgendaLoader.CalendarSource>()
                val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon().build()
                val sortOrder = "account_name ASC, calendar_displayName ASC, _id ASC"
                repository.context.contentResolver.useQuery(uri, CalendarAgendaLoader.CALENDAR_PROJECTION, null, sortOrder, CalendarCursorCollector(calendars))
                calendars
            }

            val dialogManager = repository.dialogManager
            if (calendars.isEmpty()) {
                dialogManager.getSelectionDefault(SelectionMode.NONE)
            } else {
                val defaultIds = calendars.map { it.id }
                // Every queried calendar id comes first, followed by the stored ids, so the
                // combined list can repeat an id that is also stored.
                val defaultSelectedIds = defaultIds + repository.loadSelectedIds()
                dialogManager.collectItems(SelectionCollector(repository, calendars, defaultSelectedIds, defaultIds))
            }
        }
    }
}
