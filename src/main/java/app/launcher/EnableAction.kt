package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The at-a-glance events dialog's positive button: turns the calendar events on (or keeps them on
 * when [wasEnabled]).
 */
class EnableAction(
    private val loader: CalendarAgendaLoader,
    private val wasEnabled: Boolean,
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    // The button's suspend callback; it finishes without suspending.
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        if (!wasEnabled) {
            Prefs.putBooleanPref(loader.preferences, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true)
        }
        return Unit
    }
}
