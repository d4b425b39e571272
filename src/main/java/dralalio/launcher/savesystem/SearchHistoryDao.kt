package dralalio.launcher.savesystem

/** Access to the search history rows of [Database]; DatabaseCleanup drops rows older than a cutoff. */
interface SearchHistoryDao {
    /** Deletes every row whose time stamp is before [time] (milliseconds since the epoch). */
    fun deleteOlderThan(time: Long)
}
