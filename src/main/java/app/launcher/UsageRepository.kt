package app.launcher

import android.app.usage.UsageStatsManager
import android.content.Context
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The device's app usage as reported by UsageStatsManager (empty without usage access). */
class UsageRepository(private val context: Context) {
    /** Total foreground time of all apps within [range] (milliseconds since the epoch), queried on IO. */
    suspend fun totalUsage(range: LongRange): Duration = withContext(Dispatchers.IO) {
        val manager = context.getSystemService(UsageStatsManager::class.java) ?: return@withContext Duration.ZERO
        val stats = manager.queryAndAggregateUsageStats(range.first, range.last)
        stats.values.sumOf { it.totalTimeInForeground }.milliseconds
    }
}
