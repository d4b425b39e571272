package common

/** What the launcher does with a permission group, as the system's privacy dashboard asks it (PermissionUsageActivity). */
interface PermissionHandler {
    fun describeUsage(permissionGroup: String): CharSequence
}
