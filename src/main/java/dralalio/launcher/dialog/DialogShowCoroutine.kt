/*
 * Bridges a callback-based selection sheet to a coroutine: the sheet is built, the caller's block
 * configures it, and the dialog manager receives it.
 */
package dralalio.launcher.dialog

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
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
        // Wraps the continuation as the selection callback; the unchecked cast fits it to the
        // sheet's non-null element type.
        dialog.setOnSelectionChanged(false, SelectionContinuation(cont) as (SelectionSheet<Any>, Collection<Any>) -> Unit)
    }
    sheet.cancelable = false
    cont.invokeOnCancellation {
        dialogManager.addItem(sheet, false, null)
    }
    // Runs after the cancellation handler is registered, so a cancellation arriving once the sheet
    // is shown still reaches the manager.
    dialogManager.setSelection(sheet, null)
}
