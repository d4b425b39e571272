package dralalio.launcher.lock_screen

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.launcher.IntentLauncher
import app.launcher.ServiceChecker
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The "I understand" button of the lock screen setup dialog: turns the lock screen action on and,
 * while the accessibility service is not enabled, opens the accessibility settings at it.
 */
internal class LockScreenSetupDialog(
    private val controller: WallpaperAdapter,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? {
        if (!controller.isLockScreenActionEnabled()) {
            controller.prefs.edit().putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true).apply()
        }
        val context = view.context
        if (!ServiceChecker.isServiceEnabled(context, LockScreenService::class.java, "enabled_accessibility_services")) {
            val component = ComponentName(context, LockScreenService::class.java).flattenToString()
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                .putExtra(":settings:fragment_args_key", component)
            IntentLauncher.launch(context, intent, view)
        }
        return Unit
    }
}
