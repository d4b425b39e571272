package common

import android.content.SharedPreferences

/**
 * The access gate of the launcher's activities: BaseLauncherActivity finishes every activity but the home one and
 * AccessDeniedActivity when the gate says so. The gate closes once the backend's account state denies access and
 * opens only when it enables it (LoginSettings writes [KEY_ACCESS_DENIED]; AccessDeniedActivity shows why).
 */
class LaunchGuard {
    companion object {
        const val KEY_ACCESS_DENIED = "dralalio.launcher.key.ACCESS_DENIED"

        fun shouldFinish(prefs: SharedPreferences): Boolean = prefs.getBoolean(KEY_ACCESS_DENIED, false)
    }
}
