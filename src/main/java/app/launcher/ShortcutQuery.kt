package app.launcher

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The App rows behind the repository's slots (item type 0, one per launcher activity and
 * profile, LauncherRepository.slots); rebuildDatabase refills the table from the installed
 * activities.
 */
@Dao
interface ShortcutQuery {
    /**
     * Stores [record] and returns its row id: a new row when its id is 0, else it replaces the
     * stored row with that id (the app sync rewrites an updated activity's row).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun getSlotId(record: DownloadRecord): Long

    /** Stores the new row [folder] under the id it carries, replacing a stored row with that id. */
    @Insert(entity = DownloadRecord::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertFolder(folder: FolderInfo)

    @Query("DELETE FROM App WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Int>)

    /** The row of the activity [packageName]/[className] of the profile [user]; null when none is stored. */
    @Query("SELECT * FROM App WHERE package_name = :packageName AND class_name = :className AND user = :user LIMIT 1")
    fun findMainActivity(packageName: String, className: String, user: Long): DownloadRecord?

    @Query("DELETE FROM App")
    fun clear()

    @Insert(entity = DownloadRecord::class)
    fun insertAll(rows: List<FolderInfo>)

    /** Every stored row, by id. */
    @Query("SELECT * FROM App ORDER BY id")
    fun queryAll(): List<DownloadRecord>

    /** The rows of the activities of [packageName] for the profile [user]. */
    @Query("SELECT * FROM App WHERE package_name = :packageName AND user = :user")
    fun getRecords(packageName: String, user: Long): List<DownloadRecord>

    /** The highest stored row id; 0 when the table is empty. */
    @Query("SELECT IFNULL(MAX(id), 0) FROM App")
    fun maxId(): Int
}
