package app.launcher

import android.content.SharedPreferences

/** The launcher's usage settings. */
class UsageConfig(private val prefs: SharedPreferences) {
    /** An app whose usage is above this counts as often used. */
    val oftenThreshold: Int
        get() = prefs.getInt("dralalio.launcher.key.OFTEN_THRESHOLD", 10)
}
