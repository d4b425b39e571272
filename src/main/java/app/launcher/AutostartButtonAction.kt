package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The autostart button of the broken-notifications dialog: opens the launcher's app settings, where
 * the system lets it run in the background.
 */
class AutostartButtonAction(
    private val context: Context,
    completion: Continuation<*>?,
) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return Unit
    }
}
