package dralalio.launcher.savesystem

import androidx.room.Dao
import androidx.room.Query
import app.launcher.DownloadRecord

/** Access to the app rows of [Database]. */
@Dao
interface AppDao {
    /** The id of the app stored for the activity [packageName]/[className] of the profile [userSerial]; null when none is stored. */
    @Query("SELECT id FROM App WHERE package_name = :packageName AND class_name = :className AND user = :userSerial LIMIT 1")
    fun findAppId(packageName: String, className: String, userSerial: Long): Int?

    /** The app rows that hold an icon the user chose (custom_icon_*, HomeScreen.applyIcon). */
    @Query("SELECT * FROM App WHERE custom_icon_kind IS NOT NULL")
    fun customIcons(): List<DownloadRecord>
}
