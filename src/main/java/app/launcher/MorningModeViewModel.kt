package app.launcher

import android.content.SharedPreferences

/**
 * State of the morning mode intro: whether morning mode may be used (ALLOW_MORNING_MODE, set once
 * the intro is opened), whether it is switched on (ENABLE_MORNING_MODE, the intro's check box) and
 * the remote [policy] that can block it ("disallow_morning_mode").
 */
class MorningModeViewModel(private val preferences: SharedPreferences, val policy: FeatureFlags) {
    fun isAllowed(): Boolean = preferences.getBoolean("dralalio.launcher.key.ALLOW_MORNING_MODE", false)

    /** The intro's check box starts checked when morning mode is already on. */
    fun shouldShowIntro(): Boolean = preferences.getBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false)
}
