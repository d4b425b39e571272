package dralalio.launcher.dialog

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Shows a selection sheet and suspends until it reports its result; cancelling closes the sheet.
suspend fun CoroutineScope.showDialog(
    dialogManager: DialogManagerImpl,
    context: BaseDialogController.Payload,
    block: (DialogSheet<Any>) -> Unit,
) = suspendCancellableCoroutine<Collection<Any?>> { cont ->
    val sheet = SelectionSheet<Any>(
        dialogManager.context,
        context,
    ) { dialog: DialogSheet<Any> ->
        block(dialog)
        // The result listener is attached after the caller's block runs, so the continuation
        // receives the sheet's result.
        dialog.setOnResultListener(false, ContinuationSelectionListener(cont))
    }
    sheet.cancelable = false
    // If the coroutine is cancelled, the sheet is closed through the manager.
    cont.invokeOnCancellation {
        dialogManager.getSelectionDefault(sheet, false)
    }
    dialogManager.startToShowIt(sheet, null)
}
