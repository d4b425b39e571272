package dralalio.launcher.savesystem

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

/** Access to the event rows of [Database] (launcher events, each with a name and a time stamp). */
@Dao
interface EventDao {
    /** The events stamped from [from] to [to] (milliseconds since the epoch), oldest first. */
    @Query("SELECT * FROM Event WHERE time BETWEEN :from AND :to ORDER BY time")
    fun recentEvents(from: Long, to: Long): List<EventRecord>

    @Insert
    fun insert(event: EventRecord)
}

/** One event row: its [name] and its [time] in milliseconds since the epoch. */
@Entity(tableName = "Event")
class EventRecord(@ColumnInfo(name = "name") val name: String, @ColumnInfo(name = "time") val time: Long) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
