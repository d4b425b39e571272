package dralalio.launcher.savesystem

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

/** Access to the statistics rows of [Database]; DatabaseCleanup drops rows older than a cutoff. */
@Dao
interface StatisticsDao {
    /** Deletes every row whose time stamp is before [time] (milliseconds since the epoch). */
    @Query("DELETE FROM Statistic WHERE time_stamp < :time")
    fun deleteOlderThan(time: Long)
}

/** One statistics row; only its time stamp (milliseconds since the epoch) is read, by the cleanup. */
@Entity(tableName = "Statistic")
class Statistic(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "time_stamp") val timeStamp: Long,
)
