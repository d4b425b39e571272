package app.launcher

import android.accessibilityservice.AccessibilityService
import dralalio.launcher.lock_screen.LockScreenService

/**
 * Quick action 2: opens the system's overview (recent apps) through the launcher's accessibility
 * service; while the service is not connected nothing opens.
 */
class OverviewLauncher : ReminderCallback {
    override fun launch() {
        LockScreenService.instance?.get()?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)
    }
}
