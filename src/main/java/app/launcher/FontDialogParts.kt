package app.launcher

import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/** The Niagara Pro font dialog's content (dialog_content_font_niagara_pro): its sample in that font. */
class FontDialogContent(private val manager: FontManager2) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        (view as TextView).typeface = manager.loadFontResource(R.font.josefin_sans)
    }
}

/** The Niagara Pro font dialog's Apply button: stores and applies that font (premium only reaches it). */
class FontApplyCallback(
    private val manager: FontManager2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? {
        manager.setFontType(FontManager2.FONT_TYPE_NIAGARA)
        manager.notifyFontChanged()
        return Unit
    }
}

/**
 * The custom font dialog's button: lets the user pick a font file (FontManager2.Vengeful), in the
 * manager's scope, so closing the dialog does not cancel the picker that waits for its result.
 */
class CustomFontPickAction(
    private val manager: FontManager2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? {
        manager.scope.launch { FontManager2.Vengeful(manager) }
        return Unit
    }
}
