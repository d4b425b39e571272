package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

// Both the dialog and the view are ignored; the handler only waits for the controller.
fun awaitOnHide(accountController: AccountController): suspend (SimpleSheetDialog, View) -> Unit =
    { _, _ ->
        accountController.awaitHidden()
    }
