package dralalio.launcher.savesystem

import androidx.room.Dao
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
