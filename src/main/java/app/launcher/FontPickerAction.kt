package app.launcher

import android.view.View
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.R
import java.io.File

/**
 * The tile action of a font file the user added: applies that font. Custom fonts need premium;
 * without it the upgrade offer opens instead.
 */
class FontPickerAction(
    private val manager: FontManager2,
    private val file: File,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!manager.premiumChecker.isPremium()) {
            ItemPickerActions.Defaults.getSelectionDefault(manager.dialogManager) { dialog: DialogActions ->
                dialog.setTitle(dialog.getText(R.string.font_add_custom_font))
                dialog.setCancelable(true)
                dialog.setBehavior(manager.navigator, true)
            }
            return
        }
        val typeface = FontManager2.loadTypeface(file)
        if (typeface == null) {
            ItemPickerActions.Defaults.getSelectionDefault(manager.dialogManager, ErrorMessages.importFailed)
            return
        }
        manager.applyCustomFont(file, typeface)
    }
}
