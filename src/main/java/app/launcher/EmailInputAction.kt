/*
 * Fills a dialog with a title and a single text field for an e-mail address, prefilled with the
 * current address when there is one. Submission goes to EmailSubmitListener, which receives the
 * shared emailRef, the controller, the current address and the optional callback.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addTextInputDefault
import kotlin.jvm.internal.Ref

internal class EmailInputAction(
        private val title: String,
        private val currentEmail: String?,
        private val emailRef: Ref.ObjectRef<String?>,
        private val accountController: AccountController,
        private val callback: EmailRequest?
) : Transformer<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.setTitle(title)
        dialog.addTextInputDefault(
                secondaryText = currentEmail,
                hint = dialog.context.getString(if (currentEmail == null) {
                    R.string.account_your_email
                } else {
                    R.string.account_your_new_email
                }),
                icon = dialog.context.drawable(R.drawable.ic_mail),
                inputType = 33,
                hasOptionsIndependently = true,
                positiveText = dialog.getText(R.string.button_submit),
                onOkPress = EmailSubmitListener(emailRef, accountController, currentEmail, callback),
                transformer = EmailAutofillAction.INSTANCE
        )
    }
}
