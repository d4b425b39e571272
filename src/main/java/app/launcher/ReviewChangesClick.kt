package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * "Review changes" button of the icons-applied dialog: opens the page where icons are replaced one
 * by one.
 */
class ReviewChangesClick(
    private val controller: IconPackController,
    private val host: HomeScreen,
    completion: Continuation<*>?,
) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        controller.showManualReplace(host)
        return Unit
    }
}
