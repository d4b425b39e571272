package app.launcher

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Widget rows ([ItemEntry]) behind the widgets placed by the launcher (item type 1,
 * LauncherRepository.shortcuts). WidgetDao is its implementation.
 */
@Dao
interface WidgetQueries {
    /** The ids of the stored widgets of [packageName] for the profile [user]. */
    @Query("SELECT id FROM Widget WHERE package_name = :packageName AND user = :user")
    fun getWidgetIds(packageName: String, user: Long): IntArray

    @Query("SELECT * FROM Widget ORDER BY id ASC")
    fun getAllWidgets(): List<ItemEntry>

    @Query("DELETE FROM Widget WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Int>)

    /** The stored widget with this [id]; null when there is none. */
    @Query("SELECT * FROM Widget WHERE id = :id")
    fun findWidgetById(id: Int): ItemEntry?

    /** [findWidgetById] off the calling thread. */
    suspend fun getWidgetById(id: Int): ItemEntry? = withContext(Dispatchers.IO) { findWidgetById(id) }

    @Query("DELETE FROM Widget")
    fun deleteAll()

    /** Stores [widget] (an id of 0 gets a new one, a stored id is replaced) and returns its row id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWidget(widget: ItemEntry): Long
}
