package app.launcher

import android.content.Context
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The Sesame integration dialog's learn-more button, shown while the Sesame edge app is not
 * installed: opens the help article on the integration (the one the dialog links to).
 */
class SesameLearnMoreAction(
    private val context: Context,
    completion: Continuation<*>?
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    // The button's suspend callback; it finishes without suspending.
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        UrlOpener.open(context, "https://help.app.example/article/20-sesame-integration")
        return Unit
    }
}
