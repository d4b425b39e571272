package app.launcher

import android.view.View

/** The clock switch of the home widget options: stores whether the clock is shown. */
class ShowClockHandler(private val component: NotificationState) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) {
        Prefs.putBooleanPref(component.prefs, "dralalio.launcher.key.SHOW_CLOCK", checked)
    }
}
