/*
 * Waits for an optional job to finish, then has the manager show the dialog model in the host.
 */
package dralalio.launcher.dialog

import kotlinx.coroutines.Job
import app.launcher.ActivityHost
import app.launcher.DialogModel

class DialogShowCoroutine2(
    private val flow: Job?,
    private val manager: DialogManagerImpl,
    private val dialogData: ActivityHost,
    private val dialogModel: DialogModel
) {

    suspend fun run() {
        // A null job skips the wait and shows immediately.
        flow?.join()
        manager.showInHost(dialogData, dialogModel)
    }
}
