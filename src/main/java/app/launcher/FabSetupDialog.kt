package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.settings.SettingsActivity
import kotlin.coroutines.Continuation

/**
 * Fills the dialog shown when the floating action button is used before it is set up: it says
 * what the button does and offers to choose its action in the settings.
 */
class FabSetupDialog(val controller: FabIconController) : (DialogActions) -> Unit {
    override fun invoke(actions: DialogActions) {
        actions.setTitle(actions.getText(R.string.fab_setup_title))
        DialogActions.Defaults.setMessageDefault(actions, actions.getText(R.string.fab_setup_text), false, false, 6)
        actions.setCancelable(true)
        // The positive button (addEditText fills it) opens the settings and closes the sheet.
        val openSettings: suspend (SimpleSheetDialog, View) -> Unit = { _, view -> SettingsActivity.launch(actions.context, view) }
        @Suppress("UNCHECKED_CAST")
        actions.addEditText(actions.getText(R.string.fab_setup_button), null, false, false, true,
            openSettings as (SimpleSheetDialog, View, Continuation<Unit>) -> Any?)
    }
}
