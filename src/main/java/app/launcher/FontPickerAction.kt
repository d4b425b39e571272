package app.launcher

import android.view.View
import dralalio.launcher.dialog.ItemPickerActions
import java.io.File

/**
 * The tile action of a font file the user added: applies that font. Custom fonts need premium;
 * without it the tile offers the file's removal instead (RemoveFontDialogAction), as the list's
 * header says.
 */
class FontPickerAction(
    private val manager: FontManager2,
    private val file: File,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!manager.premiumChecker.isPremium()) {
            ItemPickerActions.Defaults.getSelectionDefault(manager.dialogManager, RemoveFontDialogAction(manager, file))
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
