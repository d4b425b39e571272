package dralalio.launcher.savesystem

/** Access to the statistics rows of [Database]; DatabaseCleanup drops rows older than a cutoff. */
interface StatisticsDao {
    /** Deletes every row whose time stamp is before [time] (milliseconds since the epoch). */
    fun deleteOlderThan(time: Long)
}
