package dralalio.launcher.dialog

import app.launcher.ActivityHost
import app.launcher.DialogJob
import app.launcher.DialogModel

class DialogShowCoroutine2(
    private val flow: DialogJob?,
    private val manager: DialogManagerImpl,
    private val dialogData: ActivityHost,
    private val dialogModel: DialogModel
) {

    suspend fun run() {
        // A null job shows the dialog at once; otherwise the dialog waits until the job's flow
        // completes.
        flow?.awaitFlow()
        manager.showDialog(dialogData, dialogModel)
    }
}
