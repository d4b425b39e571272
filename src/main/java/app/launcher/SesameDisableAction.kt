package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

/**
 * The Sesame integration dialog's disable button: withdraws the user's agreement, which turns the
 * integration off (SesameIntegration.refreshIntegration) until it is enabled again.
 */
class SesameDisableAction(
    private val integration: SesameIntegration,
    private val dialogRef: WeakReference<DialogHolder>?,
    completion: Continuation<*>?
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    // The button's suspend callback; it finishes without suspending.
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        integration.setPermissionSeen(false)
        integration.refreshIntegration()
        integration.showPermissionPrompt()
        return Unit
    }
}
