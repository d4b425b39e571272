package app.launcher

import android.view.View

/** The "move home widget" item of the home widget options. */
class MoveHomeWidgetHandler(private val component: NotificationState, private val isEditing: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        component.pageManager.moveHomeWidget(isEditing)
    }
}
