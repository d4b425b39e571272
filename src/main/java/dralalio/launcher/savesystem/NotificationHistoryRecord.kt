package dralalio.launcher.savesystem

import android.os.UserHandle
import app.launcher.AppSettings
import app.launcher.NotificationItem
import app.launcher.PackageUserKey

/**
 * One stored notification row: the notification's [key], the package ([appKey]) and profile
 * ([userSerial]) that posted it, its texts, flags, colour and category, the rank it had (negative
 * values are the removal codes the launcher recorded), when it was seen, its priority and whether
 * it carried a content intent.
 */
class NotificationHistoryRecord(
    val key: String,
    val appKey: String,
    val userSerial: Long,
    @JvmField val title: CharSequence?,
    val text: CharSequence?,
    val flags: Int,
    @JvmField val color: Int?,
    val category: String?,
    val channel: String?,
    val rank: Int?,
    val seenTime: Long?,
    val priority: Int,
    val contentIntent: Boolean,
) : NotificationItem {
    override fun isConversation(): Boolean = false

    override fun isHighestPriority(): Boolean = rank == 0

    override fun getPackageName(): String = appKey

    override fun hasContentIntent(): Boolean = contentIntent

    override fun isClearable(): Boolean = true

    override fun isGroup(): Boolean = false

    override fun getPriorityLevel(): Int = priority

    override fun getTitle(): CharSequence? = title

    override fun getChannelId(): String? = channel

    override fun getCategoryName(): String? = category

    override fun getColor(): Int? = color

    override fun getPackageUserKey(appSettings: AppSettings): PackageUserKey {
        val user: UserHandle = appSettings.getHandleForSerial(userSerial) ?: appSettings.getMyHandle()
        return PackageUserKey(appKey, user)
    }
}
