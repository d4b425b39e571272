package app.launcher

import android.app.Activity

/**
 * Checks and requests runtime permissions; activities hand their permission results to it.
 */
interface AuthStore : common.PermissionHandler {
    fun getPermissionGroupLabel(permissionGroup: String): CharSequence

    /** A permission group's use, as the launcher's details text gives it. */
    override fun describeUsage(permissionGroup: String): CharSequence = getPermissionGroupLabel(permissionGroup)

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun onRequestPermissionsResult(activity: Activity, permissions: Array<out String>, grantResults: IntArray)

    fun hasPermission(permission: String): Boolean

    /** hasPermission under the name the calendar choice asks it by. */
    fun checkPermission(permission: String): Boolean = hasPermission(permission)

    fun hasTelephony(): Boolean

    suspend fun checkPermissionGroup(permissionGroup: String): PermissionStatus

    fun hasCalendarPermission(): Boolean

    /** The calendar reminders' check: whether READ_CALENDAR is granted. */
    fun hasPermission(): Boolean = hasCalendarPermission()

    fun hasLocationPermission(): Boolean

    fun hasUsageStatsPermission(): Boolean

    suspend fun requestPermission(permissionGroup: String): Boolean

    interface Listener {
        fun onPermissionResult(activity: Activity, permission: String, granted: Boolean)
    }

    enum class PermissionStatus {
        GRANTED,
        DENIED_ONCE,
        DENIED_ALWAYS,
    }
}
