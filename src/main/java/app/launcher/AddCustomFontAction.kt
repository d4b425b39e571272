package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * The font picker's "add custom font" action: a dialog whose button lets a premium user pick a
 * font file (FontManager2.Vengeful); without premium it shows the upgrade offer instead.
 */
class AddCustomFontAction(private val manager: FontManager2) : (View) -> Unit {
    override fun invoke(view: View) {
        ItemPickerActions.Defaults.getSelectionDefault(manager.dialogManager) { dialog: DialogActions ->
            dialog.setTitle(dialog.getText(R.string.font_add_custom_font))
            dialog.setCancelable(true)
            dialog.setMessageDefault(dialog.getText(R.string.font_add_custom_font_summary))
            if (manager.premiumChecker.isPremium()) {
                dialog.addEditTextDefault(
                    text = dialog.getText(R.string.font_add_custom_font_button),
                    onPressed = { _: SimpleSheetDialog, _: View, _: Continuation<Unit> ->
                        // Runs in the manager's scope, so closing the dialog does not cancel the
                        // file picker that is waiting for its result.
                        manager.scope.launch { FontManager2.Vengeful(manager) }
                        Unit
                    },
                )
            } else {
                dialog.setBehavior(manager.navigator, true)
            }
        }
    }
}
