package dralalio.launcher.savesystem

/** Access to the app rows of [Database]. */
interface AppDao {
    /** The id of the app stored for the activity [packageName]/[className] of the profile [userSerial]; null when none is stored. */
    fun findAppId(packageName: String, className: String, userSerial: Long): Int?
}
