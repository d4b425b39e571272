package app.launcher

import android.view.View
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.settings.SettingsActivity

/** The settings item of the home widget options: opens the settings and closes the sheet. */
class SettingsHandler(private val component: NotificationState, private val sheet: DialogSheet<*>) : (View) -> Unit {
    override fun invoke(view: View) {
        SettingsActivity.launch(sheet.context, view)
        sheet.dismiss()
    }
}
