package app.launcher

/**
 * One package of one user profile that the app model must change: [info] names the package and
 * the profile's handle (null when the profile no longer exists), [user] is the profile's serial
 * number as stored in PackageUser.
 */
data class ChangeEntry(val info: PackageUserKey, val user: Long)
