/*
 * Waits 400 milliseconds without blocking, then dismisses the controller's dialog.
 */
package dralalio.launcher.dialog

import kotlinx.coroutines.delay

suspend fun BaseDialogController<*>.dismissDialog() {
    delay(400)
    dismiss()
}
