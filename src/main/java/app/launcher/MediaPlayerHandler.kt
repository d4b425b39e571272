package app.launcher

import android.view.View
import dralalio.launcher.dialog.DialogSheet

/**
 * The media player switch of the home widget options. Without notification access
 * ([available] false) the player can't see media sessions, so the switch asks for access instead
 * of storing the choice.
 */
class MediaPlayerHandler(
    private val available: Boolean,
    private val component: NotificationState,
    private val sheet: DialogSheet<*>,
) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) {
        if (!available) {
            sheet.dismiss()
            component.notificationOnboarding.showPermissionDialog()
        } else {
            Prefs.putBooleanPref(component.prefs, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", checked)
        }
    }
}
