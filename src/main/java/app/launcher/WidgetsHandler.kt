package app.launcher

import android.view.View

/** The "add widget" item of the home widget options. */
class WidgetsHandler(private val component: NotificationState, private val isEditing: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        component.pageManager.addWidget(isEditing)
    }
}
