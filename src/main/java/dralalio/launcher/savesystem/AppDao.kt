package dralalio.launcher.savesystem

import androidx.room.Dao
import androidx.room.Query

/** Access to the app rows of [Database]. */
@Dao
interface AppDao {
    /** The id of the app stored for the activity [packageName]/[className] of the profile [userSerial]; null when none is stored. */
    @Query("SELECT id FROM App WHERE package_name = :packageName AND class_name = :className AND user = :userSerial LIMIT 1")
    fun findAppId(packageName: String, className: String, userSerial: Long): Int?
}
