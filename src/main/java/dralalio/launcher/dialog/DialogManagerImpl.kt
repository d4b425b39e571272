package dralalio.launcher.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.launcher.ActivityHost
import app.launcher.DialogEnvironment
import app.launcher.DialogModel
import app.launcher.DialogObserver
import app.launcher.DialogPriority
import app.launcher.DialogResult
import app.launcher.PersistentDialog
import app.launcher.ValueLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class DialogManagerImpl(
    val context: Context,
    val scope: DialogEnvironment
) : ItemPickerActions {
    var job: Job? = null
    val currentDialog = ValueLiveData<DialogModel>()

    override suspend fun <ItemId> awaitSelection(setDialog: (ItemPickerBuilder<ItemId>) -> Unit): Collection<ItemId> {
        val payload = DialogWindow.Payload(this, scope)
        // Gives up after 15 minutes.
        return withTimeoutOrNull(900_000L) {
            val picker = ItemPickerSheet(context, payload, setDialog)
            setSelection(picker, null)
            picker.awaitSelection()
        } ?: emptyList()
    }

    override suspend fun getItemState(dialogPriority: DialogPriority, setDialog: (DialogHostItem) -> Unit): DialogResult {
        val payload = DialogWindow.Payload(this, scope)
        // Gives up after 15 minutes.
        return withTimeoutOrNull(900_000L) {
            val dialog = DialogHostItem(context, payload, setDialog)
            setSelection(dialog, dialogPriority)
            dialog.awaitResult()
        } ?: DialogResult.NEUTRAL
    }

    /**
     * True whenever any dialog is current, whatever its type.
     */
    override fun isMultiSelect(): Boolean =
        getSelection() != null
    

    override fun removeItem(activityHost: ActivityHost) {
        currentDialog.observe(activityHost) { dialog ->
            val previousJob = job
            // Each new value cancels and waits for the previous show job, so two windows for one
            // host never overlap.
            job = activityHost.lifecycleScope.launch {
                previousJob?.cancelAndJoin()
                showInHost(activityHost, dialog)
            }
        }
    }

    override fun addItem(itemState: DialogModel?, replace: Boolean, dialogPriority: DialogPriority?): Boolean {
        // Returns false when nothing is queued, when the given model or priority does not match
        // the current one, or when a persistent dialog would be replaced.
        val currentDialog = currentDialog.value ?: return false
        if (itemState != null && itemState != currentDialog) return false
        if (dialogPriority != null && dialogPriority != currentDialog.priority) return false
        if (replace && currentDialog is PersistentDialog) return false
        if (!currentDialog.isShowing) {
            currentDialog.isShowing = true
            if (currentDialog.cancelable) {
                currentDialog.dismissDialog()
            }
            currentDialog.notifyChanged()
        }
        // Advances only if the current value was not changed by dismissDialog or notifyChanged
        // above.
        if (this.currentDialog.value == currentDialog) {
            this@DialogManagerImpl.currentDialog.value = this@DialogManagerImpl.currentDialog.value?.next()
        }
        return true
    }

    override fun <ItemId> collectItems(setDialog: (ItemPickerBuilder<ItemId>) -> Unit) {
        setSelection(ItemPickerSheet(context, DialogWindow.Payload(this, scope), setDialog), null)
    }

    override fun setSelectionMode(observer: DialogObserver) {
        currentDialog.observeForever(observer)
    }

    override fun setSelection(itemState: DialogModel, dialogPriority: DialogPriority?) {
        // A null priority keeps whatever priority the model already has.
        if (dialogPriority != null) itemState.priority = dialogPriority
        val parent = currentDialog.value
        if (parent != null) {
            // The previous dialog becomes the parent, so dialogs stack and the new one is shown on
            // top.
            itemState.parent = parent
            if (!parent.isShowing) {
                parent.isShowing = true
                if (parent.cancelable) {
                    parent.dismissDialog()
                }
                parent.notifyChanged()
            }
        }
        currentDialog.value = itemState
    }

    override fun selectItem(activityHost: ActivityHost, selected: Boolean): Boolean {
        if (selected) {
            // Dropping the parent before advancing.
            currentDialog.value?.parent = null
        }
        return addItem(replace = true, dialogPriority = activityHost.dialogPriority)
    }

    override fun observeItem(dialogPriority: DialogPriority, setDialog: (DialogHostItem) -> Unit): DialogHostItem =
        DialogHostItem(context, DialogWindow.Payload(this, scope), setDialog).apply {
            setSelection(this, dialogPriority)
        }

    override fun getSelection(): DialogModel? =
        currentDialog.value

    /**
     * Brings the dialog shown by [activityHost] in line with [dialog]: the old one is hidden and,
     * while the host is started and its priority allows it, the new one is shown.
     */
    private suspend fun showInHost(activityHost: ActivityHost, dialog: DialogModel?) {
        val shown = activityHost.shownDialog
        if (dialog == null || !activityHost.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            shown?.dismiss()
            activityHost.shownDialog = null
            return
        }
        // The host already shows this model, so nothing is dismissed or re-shown.
        if (dialog == shown?.model) return
        shown?.dismiss()
        activityHost.shownDialog = null
        val requestedPriority = dialog.priority
        val hostPriority = activityHost.dialogPriority
        if (hostPriority == DialogPriority.NONE) return
        // A dialog with no priority is taken by the first eligible host, which then claims it by
        // stamping its own priority.
        if (requestedPriority != null && requestedPriority != hostPriority) return
        dialog.priority = hostPriority
        // Cleared so that a later addItem or setSelection treats this dialog as still open and
        // dismisses it.
        dialog.isShowing = false
        val window = dialog.show(activityHost)
        // A host that reached DESTROYED is below INITIALIZED, so a window opened during teardown
        // is closed at once rather than kept on the host.
        if (!activityHost.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            // The host was destroyed while the dialog was being shown.
            window.dismiss()
        } else {
            activityHost.shownDialog = window
        }
    }

    companion object
}
