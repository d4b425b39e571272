package dralalio.launcher.savesystem

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

/** Access to the usage reports rows of [Database]; DatabaseCleanup drops rows older than a cutoff. */
@Dao
interface UsageReportDao {
    /** Deletes every row whose time stamp is before [time] (milliseconds since the epoch). */
    @Query("DELETE FROM UsageReport WHERE time_stamp < :time")
    fun deleteOlderThan(time: Long)
}

/** One usage reports row; only its time stamp (milliseconds since the epoch) is read, by the cleanup. */
@Entity(tableName = "UsageReport")
class UsageReport(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "time_stamp") val timeStamp: Long,
)
