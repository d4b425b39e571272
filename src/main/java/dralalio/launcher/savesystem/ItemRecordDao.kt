package dralalio.launcher.savesystem

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.launcher.RecordStore
import app.launcher.UsageItem

/**
 * The Record table: one row per launch of a launcher item (by item type and id, with its time), the
 * store that [RecordStore] describes; an item's rows go with the item.
 */
@Dao
abstract class ItemRecordDao : RecordStore {
    /** Deletes the records of the item [id] of type [type]. */
    @Query("DELETE FROM Record WHERE item_type = :type AND item_id = :id")
    abstract override fun trimRange(type: Int, id: Int)

    @Query("DELETE FROM Record")
    abstract override fun clearRecords()

    @Insert
    abstract override fun insertRecord(usageItem: UsageItem)

    /** The plain launches (action 0) from [from] to [to], oldest first. */
    @Query("SELECT * FROM Record WHERE action = 0 AND time BETWEEN :from AND :to ORDER BY time")
    abstract override fun findRecords(from: Long, to: Long): Array<UsageItem>

    /** The launches that waited for the user's yes in the morning-mode prompt (action 128), oldest first. */
    @Query("SELECT * FROM Record WHERE action = 128 AND time BETWEEN :from AND :to ORDER BY time")
    abstract fun findPending(from: Long, to: Long): Array<UsageItem>

    /** The first record from [from] to [to]. */
    @Query("SELECT * FROM Record WHERE time BETWEEN :from AND :to ORDER BY time LIMIT 1")
    abstract override fun getRecord(from: Long, to: Long): UsageItem?

    /** The last record from [from] to [to]. */
    @Query("SELECT * FROM Record WHERE time BETWEEN :from AND :to ORDER BY time DESC LIMIT 1")
    abstract override fun queryRecord(from: Long, to: Long): UsageItem?

    @Query("DELETE FROM Record WHERE id = :id")
    abstract override fun deleteRecord(id: Long)

    override fun listRecords(from: Long, to: Long): java.util.ArrayList<UsageItem> = ArrayList(findRecords(from, to).asList())
}
