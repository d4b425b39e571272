package app.launcher

import android.view.View

/** The calendar item of the home widget options: opens the at-a-glance events dialog. */
class CalendarEventsHandler(private val component: NotificationState) : (View) -> Unit {
    override fun invoke(view: View) {
        component.calendarAgendaLoader.showAtAGlanceDialog()
    }
}
