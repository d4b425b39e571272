package dralalio.launcher.savesystem

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

/** Per-item data stored by item type and id; dropped with the item. */
@Dao
interface ItemDataDao {
    @Query("DELETE FROM ItemData WHERE item_type = :type AND item_id = :id")
    fun delete(type: Int, id: Int)
}

/** One per-item data row, keyed by the item's type and id. */
@Entity(tableName = "ItemData")
class ItemData(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "item_type") val itemType: Int,
    @ColumnInfo(name = "item_id") val itemId: Int,
)
