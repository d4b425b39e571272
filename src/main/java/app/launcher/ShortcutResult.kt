package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault

/**
 * The dialog shown when starting [item] failed: [securityError] when the system refused it (a
 * missing permission), otherwise because it could not be started at all.
 */
class ShortcutResult(private val item: ItemInfo, private val securityError: Boolean) : (DialogActions) -> Unit {
    override fun invoke(d: DialogActions) {
        d.setTitle(item.label)
        d.setMessageDefault(
            d.getText(if (securityError) R.string.error_shortcut_permission_denied else R.string.error_shortcut_not_available)
        )
        d.addEditTextDefault(d.getText(R.string.button_okay))
    }
}
