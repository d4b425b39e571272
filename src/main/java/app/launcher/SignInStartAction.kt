package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions

/**
 * Turns a dialog into a non-cancelable loading screen tagged SIGN_IN, whose dismissal is reported
 * to SignInDismissListener.
 */
internal object SignInStartAction : Transformer<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.setTag("SIGN_IN")
        dialog.setTitle(dialog.getText(R.string.loading))
        dialog.setOnDismissListener(SignInDismissListener(null))
        dialog.scope.isCancelable = false
    }
}
