package app.launcher

import android.view.View
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions

/** The font picker's "add custom font" action: the dialog that CustomFontDialogAction builds. */
class AddCustomFontAction(private val manager: FontManager2) : (View) -> Unit {
    override fun invoke(view: View) {
        ItemPickerActions.Defaults.getSelectionDefault(manager.dialogManager) { dialog: DialogActions ->
            CustomFontDialogAction(manager).invoke(dialog)
        }
    }
}
