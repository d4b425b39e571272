/*
 * A sheet-dialog button action that starts the app notification settings page for the package of
 * the tapped view's context, then returns Unit at once without suspending.
 */
package app.launcher

import android.content.Intent
import android.provider.Settings
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/** The morning mode notice's button: opens the system's notification settings of the launcher. */
class ChangeSettingsClickHandler(
    private val owner: DataStore,
    completion: Continuation<*>?,
) : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? {
        // EXTRA_APP_PACKAGE picks which app's page opens; taking it from the view's context means
        // the page shown is this app's own.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, view.context.packageName)
        IntentLauncher.launch(view.context, intent, view)
        return Unit
    }
}
