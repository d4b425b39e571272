package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The Continue of the purchase's e-mail step (EmailDialogLambda). The external checkout that would
 * take the e-mail is a billing service this build has none of, so Continue closes the dialog and
 * the plan state ([scope]) stays as it is.
 */
class EmailContinueAction(
    private val scope: CalendarScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        dialog.hideDialog()
    }
}
