/*
 * Invoking the action ignores both arguments and writes false to loginSettings.
 */
package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

class OverlayAction(val host: AccountController) {
    operator suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        host.loginSettings.update(false)
    }
}
