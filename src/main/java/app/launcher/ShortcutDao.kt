package app.launcher

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/** The Shortcut rows (see ShortcutEntity): an app's stored shortcuts, lookups and the deep-shortcut sync. */
@Dao
interface ShortcutDao {
    /** The stored shortcuts of exactly the activity [packageName]/[className] of the profile [user]. */
    @Query("SELECT * FROM Shortcut WHERE package_name = :packageName AND class_name = :className AND user = :user ORDER BY rank")
    fun getShortcutsForComponent(packageName: String, className: String, user: Long): List<ShortcutEntity>

    /** The stored deep shortcuts (type 0) of the app: its activity's and the package-wide ones, by rank. */
    @Query("SELECT * FROM Shortcut WHERE package_name = :packageName AND (class_name = :className OR class_name = '') AND user = :user AND type = 0 ORDER BY rank")
    fun getShortcutsForApp(packageName: String, className: String, user: Long): List<ShortcutEntity>

    @Query("SELECT * FROM Shortcut WHERE package_name = :packageName AND shortcut_id = :shortcutId AND user = :user LIMIT 1")
    fun find(packageName: String, shortcutId: String, user: Long): ShortcutEntity?

    @Query("SELECT * FROM Shortcut WHERE user = :user AND type = 0")
    fun getShortcutsForUser(user: Long): List<ShortcutEntity>

    @Query("SELECT * FROM Shortcut WHERE type = 0")
    fun getAll(): List<ShortcutEntity>

    /** The stored deep shortcuts (type 0) of [packageName] for the profile [user]. */
    @Query("SELECT * FROM Shortcut WHERE package_name = :packageName AND user = :user AND type = 0")
    fun getDeepShortcuts(packageName: String, user: Long): List<ShortcutEntity>

    @Query("DELETE FROM Shortcut WHERE package_name = :packageName AND user = :user AND type = 0")
    fun deleteDeepShortcuts(packageName: String, user: Long)

    @Insert
    fun insertAll(entities: List<ShortcutEntity>)

    /**
     * Replaces the stored deep shortcuts of [packageName] for [user] with [entities]. Not a Room
     * @Transaction: Room 2.6.1's processor cannot read this build's kotlinx-coroutines metadata.
     */
    fun replaceDeepShortcuts(packageName: String, user: Long, entities: List<ShortcutEntity>) {
        deleteDeepShortcuts(packageName, user)
        insertAll(entities)
    }

    // The members below serve LauncherRepository's app items (item type 2), whose rows it reads
    // as ItemRequest and updates through ShortcutRow.

    /** Stores [request] as a new row and returns its row id. */
    @Insert(entity = ShortcutEntity::class)
    fun insert(request: ItemRequest): Long

    /** Writes the columns [row] carries into the stored row with its id. */
    @Update(entity = ShortcutEntity::class)
    fun insertRow(row: ShortcutRow)

    @Query("DELETE FROM Shortcut WHERE id IN (:ids)")
    fun deleteRecords(ids: List<Int>)

    /** The stored row with this [id]; null when there is none. */
    @Query("SELECT * FROM Shortcut WHERE id = :id")
    fun findById(id: Int): ItemRequest?

    @Query("DELETE FROM Shortcut")
    fun clear()

    @Query("SELECT * FROM Shortcut")
    fun queryAll(): List<ItemRequest>

    // The members below serve the item store's writes (LauncherItemStore).

    /** Stores [entity] as a new row and returns its row id. */
    @Insert
    fun insertShortcut(entity: ShortcutEntity): Long

    @Query("UPDATE Shortcut SET flags = :flags WHERE id = :id")
    fun setFlags(id: Long, flags: Int)
}
