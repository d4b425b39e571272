package dralalio.launcher.savesystem

import androidx.room.Dao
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
