/*
 * Keeps one current dialog model in a live data holder and stacks each new dialog on top of it,
 * linking the previous model as its parent. The suspending entry points build a SelectionSheet or
 * DialogComposer, make it current through setSelection, and wait for its result, falling back to
 * an empty list or NEUTRAL on timeout. Hosts subscribe through removeItem. Each change of the
 * current model cancels and joins that host's previous display job before showInHost swaps the
 * window. addItem closes the current model and replaces it with what next() returns.
 */
package dralalio.launcher.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.launcher.ActivityHost
import app.launcher.DimensionsManager
import app.launcher.DialogModel
import androidx.lifecycle.Observer
import app.launcher.DialogPriority
import app.launcher.DialogResult
import app.launcher.PersistentDialog
import app.launcher.ValueLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DialogManagerImpl(
    val context: Context,
    val scope: DimensionsManager
) : ItemPickerActions {
    /**
     * Overwritten with the latest display job each time a host registered through removeItem sees
     * a new value.
     */
    var job: Job? = null
    val currentDialog = ValueLiveData<DialogModel>()

    @Suppress("UNCHECKED_CAST")
    override fun awaitItem(continuation: Continuation<*>, transformer: Function1<*, *>): Any? =
        suspend { awaitSelection(transformer as Function1<in DialogSheet<Any?>, Unit>) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Collection<Any?>>)

    suspend fun <ItemId> awaitSelection(setDialog: Function1<in DialogSheet<ItemId>, Unit>): Collection<ItemId> {
        val payload = BaseDialogController.Payload(this, scope)
        // Gives up after 15 minutes.
        return withTimeoutOrNull(900_000L) {
            val picker = SelectionSheet(context, payload, setDialog)
            // The picker becomes the current dialog, with no priority, only when it invokes this
            // lambda.
            picker.awaitSelection { setSelection(picker, null) }
        } ?: emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getItemState(dialogPriority: DialogPriority?, transformer: Function1<*, *>?): Any? =
        awaitDialogResult(dialogPriority, transformer as Function1<in DialogActions, Unit>)

    suspend fun awaitDialogResult(dialogPriority: DialogPriority?, setDialog: Function1<in DialogActions, Unit>): DialogResult {
        val payload = BaseDialogController.Payload(this, scope)
        // Gives up after 15 minutes.
        return withTimeoutOrNull(900_000L) {
            val dialog = DialogComposer(context, payload) { setDialog.invoke(this) }
            // The composer is made current before waiting, so observers see it while its result is
            // still pending.
            setSelection(dialog, dialogPriority)
            dialog.awaitResult()
        } ?: DialogResult.NEUTRAL
    }

    /**
     * True whenever any dialog model is current, whatever its kind.
     */
    override fun isMultiSelect(): Boolean =
        getSelection() != null
    

    override fun removeItem(activityHost: ActivityHost) {
        var hostJob: Job? = null
        // hostJob is local to this call, so each host keeps its own chain: every emission cancels
        // and joins the previous job first, so two showInHost runs for one host never overlap.
        currentDialog.observe(activityHost) { dialog ->
            val previousJob = hostJob
            hostJob = activityHost.lifecycleScope.launch {
                previousJob?.cancelAndJoin()
                showInHost(activityHost, dialog)
            }
            job = hostJob
        }
    }

    override fun addItem(itemState: DialogModel?, replace: Boolean, dialogPriority: DialogPriority?): Boolean {
        // Refuses, and returns false, when nothing is current, the given model or priority does
        // not match, or replace is asked for a persistent dialog.
        val currentDialog = currentDialog.value ?: return false
        if (itemState != null && itemState != currentDialog) return false
        if (dialogPriority != null && dialogPriority != currentDialog.priority) return false
        if (replace && (currentDialog is PersistentDialog || (currentDialog as? DialogComposer)?.persistent == true)) return false
        // The flag stays set once raised, so the dismiss callback and notification run at most
        // once per model.
        if (!currentDialog.isShowing) {
            currentDialog.isShowing = true
            if (currentDialog.cancelable) {
                currentDialog.onDismiss()
            }
            currentDialog.notifyChanged()
        }
        // Re-reads the holder after the callbacks above and advances only if this model is still
        // current.
        if (this.currentDialog.value == currentDialog) {
            this@DialogManagerImpl.currentDialog.value = this@DialogManagerImpl.currentDialog.value?.next()
        }
        return true
    }

    override fun <ItemId> collectItems(setDialog: Function1<in DialogSheet<ItemId>, Unit>) {
        setSelection(SelectionSheet(context, BaseDialogController.Payload(this, scope), setDialog), null)
    }

    override fun setSelectionMode(observer: Observer<DialogModel>) {
        currentDialog.observeForever(observer)
    }

    override fun setSelection(itemState: DialogModel, dialogPriority: DialogPriority?) {
        // A null priority leaves the model's own priority untouched.
        if (dialogPriority != null) itemState.priority = dialogPriority
        val parent = currentDialog.value
        if (parent != null) {
            // The previous current model becomes the parent. It is closed the same way addItem
            // closes a model before the new one takes its place.
            itemState.parent = parent
            if (!parent.isShowing) {
                parent.isShowing = true
                if (parent.cancelable) {
                    parent.onDismiss()
                }
                parent.notifyChanged()
            }
        }
        currentDialog.value = itemState
    }

    override fun selectItem(activityHost: ActivityHost, selected: Boolean): Boolean {
        if (selected) {
            // Cutting the parent link first changes what the addItem call below moves to next.
            // That call uses the host's drawerState as the required priority.
            currentDialog.value?.parent = null
        }
        return addItem(null, true, activityHost.drawerState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeItem(dialogPriority: DialogPriority?, setDialog: Function1<*, *>): DialogComposer =
        DialogComposer(context, BaseDialogController.Payload(this, scope)) { (setDialog as Function1<in DialogActions, Unit>).invoke(this) }.apply {
            setSelection(this, dialogPriority)
        }

    override fun getSelection(): DialogModel? =
        currentDialog.value

    /**
     * Brings the dialog shown by [activityHost] in line with [dialog]: the old window is taken off
     * the host (scheduleAutoDismiss; its controller's dismiss only closes the model) and, while the
     * host is started and its priority allows it, the new one is shown.
     */
    internal suspend fun showInHost(activityHost: ActivityHost, dialog: DialogModel?) {
        val shown = activityHost.dialogPresenter
        // With no model, or a host below STARTED, the shown window is only taken down.
        if (dialog == null || !activityHost.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            shown?.scheduleAutoDismiss()
            activityHost.dialogPresenter = null
            return
        }
        // Re-emitting the model already on screen leaves the window as it is.
        if (dialog == shown?.dialog) return
        shown?.scheduleAutoDismiss()
        activityHost.dialogPresenter = null
        val requestedPriority = dialog.priority
        val hostPriority = activityHost.drawerState
        // The old window is already gone here. For example, a model requesting one priority while
        // the host has another is simply not shown on this host.
        if (hostPriority == DialogPriority.NONE) return
        if (requestedPriority != null && requestedPriority != hostPriority) return
        // The model takes the host's priority and has its showing flag cleared before it is
        // displayed.
        dialog.priority = hostPriority
        dialog.isShowing = false
        val window = dialog.showAndAwait(activityHost)
        // showAndAwait suspends, so the host state is checked again afterwards.
        if (!activityHost.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            // The host was destroyed while the dialog was being shown.
            window.scheduleAutoDismiss()
        } else {
            activityHost.dialogPresenter = window
        }
    }

    companion object
}
