package dralalio.launcher.savesystem

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

/** The records kept per launcher item (by item type and id); dropped with the item. */
@Dao
interface ItemRecordDao {
    /** Deletes the records of the item [id] of type [type]. */
    @Query("DELETE FROM Record WHERE item_type = :type AND item_id = :id")
    fun trimRange(type: Int, id: Int)

    @Query("DELETE FROM Record")
    fun clearRecords()
}

/** One record row of a launcher item, keyed by the item's type and id. */
@Entity(tableName = "Record")
class ItemRecord(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "item_type") val itemType: Int,
    @ColumnInfo(name = "item_id") val itemId: Int,
)
