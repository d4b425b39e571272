package app.launcher

import androidx.core.content.edit
import kotlinx.coroutines.launch

/**
 * Switch action of the Icon Assistant dialog: stores the new state (with the time it was turned
 * on) and, when turned on, refreshes the icons so the assistant restores (and, with auto apply,
 * replaces) them. The assistant still only runs when IconAssistantController.isEnabled() allows.
 */
class IconAssistantConfirm(
    private val controller: IconPackController,
    private val host: HomeScreen,
) : Function1<Boolean, Unit> {
    override fun invoke(enable: Boolean) {
        controller.sharedPreferences.edit {
            putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", enable)
            if (enable) {
                putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", System.currentTimeMillis())
            }
        }
        if (!enable) return
        controller.scope.launch {
            val mode =
                if (controller.refreshMutex.prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)) {
                    Refresh.RefreshMode.IA_AUTO_REPLACE_AND_RESTORE
                } else {
                    Refresh.RefreshMode.IA_AUTO_RESTORE
                }
            controller.refreshIcons(host, mode)
        }
    }
}
