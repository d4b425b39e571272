package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addPositiveButtonDefault
import dralalio.launcher.dialog.setMessageDefault

/**
 * Message shown to send the user to support about a failed purchase or restore.
 */
internal object PurchaseFailedSupportMessage : Transformer<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.setMessageDefault(
                message = dialog.buildMessage(R.string.purchase_failed_button_contact, R.string.restore_purchase_contact_support)
        )
        dialog.addPositiveButtonDefault(
                positiveText = dialog.getText(R.string.button_okay)
        )
    }
}
