/*
 * Sets up the restore-membership dialog: a title, a description subtitle with a help reference,
 * and one continue button, without a secondary action.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addPositiveButtonDefault

internal object RestoreMembershipAction : Transformer<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.setTitle(dialog.getText(R.string.restore_membership))
        dialog.setSubtitle(
                dialog.getText(R.string.restore_purchase_description),
                "https://help.app.example/article/138-restore-purchase"
        )
        dialog.addPositiveButtonDefault(
                positiveText = dialog.getText(R.string.button_continue)
        )
        // Passing null means this transformer sets no secondary action for the dialog.
        dialog.setSecondaryAction(null)
    }
}
