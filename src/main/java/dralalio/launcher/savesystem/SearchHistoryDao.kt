package dralalio.launcher.savesystem

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

/** Access to the search history rows of [Database]; DatabaseCleanup drops rows older than a cutoff. */
@Dao
interface SearchHistoryDao {
    /** Deletes every row whose time stamp is before [time] (milliseconds since the epoch). */
    @Query("DELETE FROM SearchHistoryEntry WHERE time_stamp < :time")
    fun deleteOlderThan(time: Long)
}

/** One search history row; only its time stamp (milliseconds since the epoch) is read, by the cleanup. */
@Entity(tableName = "SearchHistoryEntry")
class SearchHistoryEntry(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "time_stamp") val timeStamp: Long,
)
