package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.notification.DialogHost
import kotlin.coroutines.Continuation

/**
 * Fills the notification access dialog of the notification onboarding: its enable button runs
 * the host's access flow (access prompt, broken-listener check, then the system setting).
 */
class PermissionDialogAction(private val host: DialogHost) : (DialogActions) -> Unit {
    override fun invoke(dialog: DialogActions) {
        dialog.setTitle(dialog.getText(R.string.notification_onboarding_title))
        val onEnable: suspend (SimpleSheetDialog, View) -> Unit = { _, _ -> host.checkNotificationListener() }
        @Suppress("UNCHECKED_CAST")
        dialog.addEditText(dialog.getText(R.string.button_enable), null, false, false, true, onEnable as (SimpleSheetDialog, View, Continuation<Unit>) -> Any?)
    }
}
