/*
 * Deletes old rows from four database tables as soon as the object is constructed, on an IO
 * thread, and stores the cleanup time in shared preferences only if every deletion succeeded.
 * Usage reports older than 365 days are removed. Settings, statistics and search history use a
 * 10956-hour cutoff.
 */
package app.launcher

import android.content.SharedPreferences
import android.database.SQLException
import androidx.core.content.edit
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

class DatabaseCleanup(
    scope: CoroutineScope,
    private val database: Database,
    private val preferences: SharedPreferences,
) {
    init {
        // The cleanup runs asynchronously. If it fails, the old data stays in the database and
        // the cleanup time is not stored.
        scope.launch {
            val now = System.currentTimeMillis()
            // Every cutoff and the stored time come from the same timestamp, taken before
            // switching to the IO dispatcher.
            if (withContext(Dispatchers.IO) { cleanDatabase(now) }) {
                preferences.edit { putLong(LAST_CLEANUP_TIME, now) }
            }
        }
    }

    // Returns whether all deletions succeeded.
    private fun cleanDatabase(now: Long): Boolean {
        try {
            val oneYear = 365.days.inWholeMilliseconds
            val fifteenMonths = 10956.hours.inWholeMilliseconds
            database.usageReports().deleteOlderThan(now - oneYear)
            database.settings().deleteOlderThan(now - fifteenMonths)
            database.statistics().deleteOlderThan(now - fifteenMonths)
            database.searchHistory().deleteOlderThan(now - fifteenMonths)
            return true
        } catch (e: SQLException) {
            CrashLogger.logAndReport(e)
            return false
        }
    }

    companion object {
        private const val LAST_CLEANUP_TIME = "dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME"
    }
}
