/*
 * Shows which account is signed in and explains purchase linking, adding a clickable manage link
 * when a URL is given. Sign-out is offered through a checkbox handled by SignOutClickListener.
 */
package app.launcher

import android.text.SpannableStringBuilder
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addCheckboxDefault
import dralalio.launcher.dialog.addPositiveButtonDefault
import dralalio.launcher.dialog.setMessageDefault

internal class SignedInAccountAction(
        private val account: Account,
        private val manageUrl: String?,
        private val accountController: AccountController,
) : Transformer<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.setTitle(dialog.context.getString(R.string.account_signed_in_as, account.email))
        dialog.setMessageDefault(SpannableStringBuilder().apply {
            append(dialog.context.getText(R.string.account_link_purchase_explanation))

            // When manageUrl is null, the message is only the explanation. Otherwise a space and
            // the clickable manage text follow it.
            if (manageUrl != null) {
                append(' ')
                // The span makes the whole appended manage text open manageUrl through
                // OpenUrlClickListener.
                append(
                        dialog.context.getText(R.string.purchase_manage),
                        ClickableSpanWrapper(OpenUrlClickListener(dialog, manageUrl)),
                        0
                )
            }
        }, linkify = true)
        dialog.addPositiveButtonDefault(
                positiveText = dialog.getText(R.string.button_okay)
        )
        // Sign-out is a checkbox option rather than a button, and choosing it calls
        // SignOutClickListener with the controller.
        dialog.addCheckboxDefault(
                checkboxText = dialog.getText(R.string.account_sign_out),
                onOptionChosen = SignOutClickListener(accountController, null)
        )
    }
}
