package common

import android.content.SharedPreferences
import app.launcher.DatabaseCleanup
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.days

/**
 * Runs the launcher's periodic upkeep from the home activity: the database cleanup, at most once a
 * day (DatabaseCleanup stores the time of its last successful run).
 */
class MaintenanceScheduler(
    private val scope: CoroutineScope,
    private val database: Database,
    private val preferences: SharedPreferences,
) {
    fun schedule() {
        val lastCleanup = preferences.getLong(LAST_CLEANUP_TIME, 0L)
        if (System.currentTimeMillis() - lastCleanup >= CLEANUP_INTERVAL) {
            DatabaseCleanup(scope, database, preferences)
        }
    }

    companion object {
        private const val LAST_CLEANUP_TIME = "dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME"
        private val CLEANUP_INTERVAL = 1.days.inWholeMilliseconds
    }
}
