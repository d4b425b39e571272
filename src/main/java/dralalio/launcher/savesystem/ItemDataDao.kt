package dralalio.launcher.savesystem

import androidx.room.Dao
import androidx.room.Query

/** Per-item data stored by item type and id; dropped with the item. */
@Dao
interface ItemDataDao {
    @Query("DELETE FROM ItemData WHERE item_type = :type AND item_id = :id")
    fun delete(type: Int, id: Int)
}
