package app.launcher

/**
 * Identifies an installed package for one user profile: the package name and the profile's user
 * serial number (UserManager.getSerialNumberForUser), so it can be stored and compared.
 */
data class PackageUser(val packageName: String, val user: Long)
