package common

import android.content.SharedPreferences

/**
 * The access gate of the launcher's activities: BaseLauncherActivity finishes every activity but the home one
 * when the gate says so. The gate closes once the stored account state records that access is denied (the
 * sign-in part writes [KEY_ACCESS_DENIED]; AccessDeniedActivity shows that state).
 */
class LaunchGuard {
    companion object {
        const val KEY_ACCESS_DENIED = "dralalio.launcher.key.ACCESS_DENIED"

        fun shouldFinish(prefs: SharedPreferences): Boolean = prefs.getBoolean(KEY_ACCESS_DENIED, false)
    }
}
