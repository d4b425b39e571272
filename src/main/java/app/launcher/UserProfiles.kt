package app.launcher

import android.content.Context
import android.os.Process
import android.os.UserHandle
import android.os.UserManager

/** Serial numbers, unlock state and the handle of the device's user profiles (UserManager). */
class UserProfiles(context: Context) {
    private val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager

    /** The profile's serial number; -1 for a null or unknown handle. */
    fun getSerialNumber(user: UserHandle?): Long = if (user == null) -1L else userManager.getSerialNumberForUser(user)

    /** The serial number of the profile whose serial was [serial]: the same while it exists, -1 once it is gone. */
    fun serialOf(serial: Long): Long = getSerialNumber(userManager.getUserForSerialNumber(serial))

    /** Whether the profile's storage is unlocked (always true below API 24). */
    fun isUnlocked(user: UserHandle): Boolean =
            !BuildFlags.atLeastApi24 || userManager.isUserUnlocked(user)

    fun currentUserSerial(): Long = getSerialNumber(myUserHandle())

    fun myUserHandle(): UserHandle = Process.myUserHandle()
}
