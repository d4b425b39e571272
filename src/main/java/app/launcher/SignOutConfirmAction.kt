/*
 * Builds the sign-out confirmation: a message that joins the are-you-sure and sign-out description
 * strings, a sign-out button, and no secondary action.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addPositiveButtonDefault
import dralalio.launcher.dialog.setMessageDefault

internal object SignOutConfirmAction : Transformer<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.setMessageDefault(
                message = dialog.buildMessage(R.string.are_you_sure, R.string.account_sign_out_description)
        )
        dialog.addPositiveButtonDefault(
                positiveText = dialog.getText(R.string.account_sign_out),
                hasOptionsIndependently = true
        )
        // Null means this transformer sets no secondary action.
        dialog.setSecondaryAction(null)
    }
}
