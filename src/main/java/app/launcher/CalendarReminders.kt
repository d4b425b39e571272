package app.launcher

import android.content.Context
import android.provider.CalendarContract.Instances
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.TimeZone

/** The permission prompts that a source asks the [EventBus] for. */
enum class PermissionKind {
    GRANT_CALENDAR_PERMISSION,
}

/** A permission's rationale dialog, shown for a [Request] in its context. */
class DialogState(@JvmField val dialog: androidx.appcompat.app.AlertDialog) {
    class Request(@JvmField val context: Context)

    /** What an event prompt's dialog is made in (OnboardingCallback.createDialog). */
    class TaskFuture(@JvmField val context: Context)
}

/** The rationale dialog: [message], [image] and one button, [buttonPrimary], that runs [onPrimaryClicked]. */
fun createDialog(
    context: Context,
    request: DialogState.Request,
    message: Int,
    buttonPrimary: Int,
    image: Int,
    onPrimaryClicked: (DialogState.Request, Context) -> Unit,
): DialogState = DialogState(
    MaterialAlertDialogBuilder(context)
        .setIcon(image)
        .setMessage(message)
        .setPositiveButton(buttonPrimary) { _, _ -> onPrimaryClicked(request, context) }
        .create()
)

/** Whether pro is active, read as the calendar's reminder source reads it. */
val AnalyticsTracker.isEnabled: Boolean
    get() = isEnabled()

/** The event instances between the two times, as the agenda reads them ([EventCursorReader]). */
fun CalendarAgendaLoader.loadEvents(startMillis: Long, endMillis: Long): List<CalendarEvent> {
    val events = ArrayList<CalendarEvent>()
    val reader = EventCursorReader(TimeZone.getDefault(), events, this)
    queryInstances(startMillis, endMillis, CalendarAgendaLoader.EVENT_DETAILS_PROJECTION, Instances.BEGIN + " ASC") { reader.invoke(it) }
    return events
}
