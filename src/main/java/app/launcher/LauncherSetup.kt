package app.launcher

import android.content.SharedPreferences

/** The state of the launcher's first setup. */
object LauncherSetup {
    private const val KEY_SETUP_COMPLETE = "dralalio.launcher.key.SETUP_COMPLETE"

    /** Whether the first setup was completed (stored in [prefs]; false until it is). */
    fun isComplete(prefs: SharedPreferences): Boolean = prefs.getBoolean(KEY_SETUP_COMPLETE, false)
}
