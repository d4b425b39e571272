package dralalio.launcher.savesystem

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

/**
 * Entries that place a launcher item somewhere, keyed by the item's packed id
 * (RemovalEvent.combinedId) and the kind of place; LauncherRepository drops an item's entries of
 * kinds 1 and 3 when the item is removed.
 */
@Dao
interface SlotEntryDao {
    @Query("DELETE FROM SlotEntry WHERE item = :item AND kind = :kind")
    fun deleteEntry(item: Int, kind: Int)
}

/** One entry placing the item [item] (its packed id) in a place of the kind [kind]. */
@Entity(tableName = "SlotEntry")
class SlotEntry(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "item") val item: Int,
    @ColumnInfo(name = "kind") val kind: Int,
)
