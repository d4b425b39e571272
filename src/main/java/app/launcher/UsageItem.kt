package app.launcher

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One launch of a launcher item, a row of the Record table: the item's type and id, the launch's
 * [time] and the [action] it was dispatched with (0 a plain launch, 128 one the user confirmed in the
 * morning-mode prompt).
 */
@Entity(tableName = "Record")
class UsageItem(
    @ColumnInfo(name = "item_type") val itemType: Int,
    @ColumnInfo(name = "item_id") val itemId: Int,
    @ColumnInfo(name = "time") val time: Long,
    @ColumnInfo(name = "action") val action: Int,
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /** The launched item's id. */
    val itemKey: RemovalEvent get() = RemovalEvent(itemId, itemType)

    /**
     * The launched item's package and profile, through the items by id ([keys]); an item that is gone
     * has an empty name, which no usage count resolves.
     */
    fun itemKey(keys: Map<RemovalEvent, ItemInfo>): PackageUser = keys[itemKey]?.itemKey ?: PackageUser("", 0)
}
