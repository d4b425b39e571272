/*
 * Turns the icon assistant on by saving the enabled flag and time, enabling a feature flag, then
 * refreshing the home screen's icons in the background.
 */
package app.launcher

import android.view.View
import androidx.core.content.edit
import app.launcher.Refresh.RefreshMode
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class EnableIconAssistant(private val host: IconPackController, private val target: HomeScreen) {

    suspend operator fun invoke(dialog: SimpleSheetDialog, view: View) {
        // The KTX edit block writes both preferences in one editor transaction.
        host.sharedPreferences.edit {
            putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true)
            putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", System.currentTimeMillis())
        }
        KoinJavaComponent.get<FlagController>(FlagController::class.java).enableFlag(32768L)
        // The refresh runs on the controller's scope, so invoke returns before icons change.
        host.scope.launch {
            // If the auto-apply preference is set (default false), icons are replaced and
            // restored; otherwise they are only restored.
            val refreshMode =
                if (host.refreshMutex.prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)) {
                    RefreshMode.IA_AUTO_REPLACE_AND_RESTORE
                } else {
                    RefreshMode.IA_AUTO_RESTORE
                }
            host.refreshIcons(target, refreshMode)
        }
    }
}
