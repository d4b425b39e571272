package app.launcher

import dralalio.launcher.dialog.BaseDialogController

/**
 * Model of one dialog kept by the dialog manager. Dialogs stack through [parent]; [next] gives the
 * dialog to show once this one is closed.
 */
abstract class DialogModel {
    /** Priority of the host that may show this dialog; null until a host claims it. */
    @JvmField
    var priority: DialogPriority? = null

    /** The dialog that was current when this one was shown on top of it. */
    @JvmField
    var parent: DialogModel? = null

    /** Set once the dialog has been closed by the manager. */
    @JvmField
    var isShowing: Boolean = false

    /** Whether closing the dialog through the manager runs [onDismiss]. */
    @JvmField
    var cancelable: Boolean = true

    /** [cancelable] as the sign-in's loading dialog sets it. */
    var isCancelable: Boolean
        get() = cancelable
        set(value) {
            cancelable = value
        }

    /** Tag of the dialog group this dialog belongs to in the back stack. */
    @JvmField
    var backStackGroupTag: Any? = null

    /** Creates and shows the controller (the visible window) of this dialog on [host]. */
    open suspend fun showAndAwait(host: ActivityHost): BaseDialogController<out DialogModel> = createDialog(host)

    /** Creates the controller of this dialog on [host]; a dialog overrides this or [showAndAwait]. */
    open suspend fun createDialog(host: ActivityHost): BaseDialogController<out DialogModel> =
        throw UnsupportedOperationException("${javaClass.name} creates no dialog")

    /** Called when the manager closes a cancelable dialog. */
    open fun onDismiss() {
    }

    /** Called after the dialog has been marked as closed. */
    open fun notifyChanged() {
    }

    /** The dialog that becomes current when this one is closed. */
    fun next(): DialogModel? = parent
}
