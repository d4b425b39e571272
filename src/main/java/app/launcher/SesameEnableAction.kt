package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

/**
 * The Sesame integration dialog's enable button (pro users only): records that the user agreed,
 * which turns the integration on (SesameIntegration.refreshIntegration) and retires the permission
 * prompt.
 */
class SesameEnableAction(
    private val integration: SesameIntegration,
    private val dialogRef: WeakReference<DialogHolder>?,
    completion: Continuation<*>?
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    // The button's suspend callback; it finishes without suspending.
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        integration.setPermissionSeen(true)
        integration.refreshIntegration()
        integration.showPermissionPrompt()
        return Unit
    }
}
