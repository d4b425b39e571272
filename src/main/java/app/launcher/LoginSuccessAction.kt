/*
 * Builds the dialog shown after a successful login: a heading with the e-mail and its first-letter
 * icon, a success title, and one button. Pressing the button goes to SuccessClickListener with
 * both accounts.
 */
package app.launcher

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addPositiveButtonDefault

internal class LoginSuccessAction(
        private val email: String,
        private val account: Account,
        private val linkedAccount: Account?
) : Transformer<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.setTitleWithIcon(email, FirstLetterLoader(email, null))
        dialog.setTitle(dialog.getText(R.string.account_login_success_dialog_title))
        dialog.addPositiveButtonDefault(
                positiveText = dialog.getText(R.string.button_great),
                hasOptionsIndependently = true,
                onOkPress = SuccessClickListener(account, linkedAccount, null)
        )
    }
}
