package app.launcher

import android.content.SharedPreferences

/**
 * A long setting read from the app's SharedPreferences. [reader] is the time (ms) from which an
 * installed package counts as updated for the app sync (AppShortcutSyncTask, ActivityValidator);
 * 0 until set, so every stored activity is checked.
 */
class PrefsReader(val key: String, val defaultValue: Long) {
    fun read(prefs: SharedPreferences): Long = prefs.getLong(key, defaultValue)

    companion object {
        @JvmField
        val reader = PrefsReader("dralalio.launcher.key.APP_SYNC_THRESHOLD", 0L)
    }
}
