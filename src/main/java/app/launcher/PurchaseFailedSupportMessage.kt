/*
 * Fills a dialog that points the user to support after a failed purchase, with TextHelper setting
 * the title and text from two string resources.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions

internal object PurchaseFailedSupportMessage : Transformer<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.setMessage(
                TextHelper.setTitleAndGetText(dialog, R.string.purchase_failed_button_contact, R.string.restore_purchase_contact_support), false, false
        )
        dialog.addEditText(
                dialog.getText(R.string.button_okay), null, false, false, true
        ) { _, _, _ -> Unit }
    }
}
