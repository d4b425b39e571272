package dralalio.launcher.savesystem

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.Query

/** The stored items of the launcher's feeds (the favourites and the other static feeds), in their order. */
@Dao
interface FeedDao {
    /** The items of the feed [id] of type [type], in the order they were stored. */
    @Query("SELECT * FROM Feed WHERE type = :type AND id = :id ORDER BY rowid")
    fun items(type: Int, id: Int): List<FeedEntry>

    @Query("DELETE FROM Feed WHERE type = :type AND id = :id")
    fun clear(type: Int, id: Int)

    @Insert
    fun insert(entries: List<FeedEntry>)
}

/** One item of a feed: the feed's [id] and [type], and the item's type and sub id (RemovalEvent). */
@Entity(tableName = "Feed", primaryKeys = ["type", "id", "item_type", "item_id"])
class FeedEntry(
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "item_type") val itemType: Int,
    @ColumnInfo(name = "item_id") val itemId: Int,
)
