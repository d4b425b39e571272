package app.launcher

import android.os.UserHandle

/**
 * The device's user profiles: serial numbers and handles of this user and its work profiles,
 * badged labels and quiet mode.
 */
interface AppSettings {
    /** The profile's serial number, or -1 for null or unknown handles. */
    fun getSerialForHandle(handle: UserHandle?): Long

    /** Like getSerialForHandle, but throws for an unknown handle. */
    fun getValidSerial(handle: UserHandle?): Long

    fun getMyHandle(): UserHandle

    fun isMyHandle(handle: UserHandle?): Boolean

    /** Throws when serial is -1, the "not found" marker. */
    fun requireValidSerial(serial: Long): Long

    fun getMySerial(): Long

    fun getHandleForSerial(serial: Long): UserHandle?

    fun getProfiles(): List<UserHandle>

    fun getBadgedLabel(label: String?, handle: UserHandle?): String

    /** Turns quiet mode of the work profiles on or off; false when that is not possible. */
    suspend fun syncQuietMode(quietModeEnabled: Boolean): Boolean

    fun createQuietModeState(): QuietModeView

    interface QuietModeView {
        fun isQuietModeEnabled(user: UserHandle): Boolean
    }
}
