package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.addCheckboxDefault
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
private fun onPress(f: suspend (SimpleSheetDialog, View) -> Unit) =
    f as (SimpleSheetDialog, View, Continuation<Unit>) -> Any?

/**
 * Asked after an icon was picked from another pack when the selected pack has a matching icon
 * ([match], shown as [drawable]): use the selected pack's icon or keep the picked one ([source]).
 * Either answer applies the icon to [item] and closes the picker [dialog].
 */
class IconReplacementDialog(
    private val dialog: DialogModel,
    private val controller: IconPackController,
    private val source: IconSource,
    private val item: ItemInfo,
    private val drawable: Drawable?,
    private val match: ResourceIconSource,
    private val host: HomeScreen,
) : (DialogActions) -> Unit {
    override fun invoke(actions: DialogActions) {
        actions.setTitle(actions.getText(R.string.icon_replacement_title))
        drawable?.let { actions.setHeaderIcon(it) }
        actions.setMessageDefault(actions.getText(R.string.icon_replacement_message))
        actions.addEditTextDefault(actions.getText(R.string.icon_replacement_use_match), onPressed = onPress { _, _ ->
            host.applyIcon(match, item)
            controller.dialogController.addItem(dialog, false, null)
        })
        actions.addCheckboxDefault(actions.getText(R.string.icon_replacement_keep_picked), onPress { _, _ ->
            host.applyIcon(source, item)
            controller.dialogController.addItem(dialog, false, null)
        })
    }
}
