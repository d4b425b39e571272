package app.launcher

import android.content.Intent
import android.net.Uri
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * "Get icon packs" button of the no-icon-pack dialog: opens the store's search for icon packs.
 */
class GetMoreIconPacksListener(completion: Continuation<*>?) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=icon pack&c=apps"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        view.context.startActivity(intent)
        return Unit
    }
}
