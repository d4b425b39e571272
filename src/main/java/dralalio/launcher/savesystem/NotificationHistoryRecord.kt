package dralalio.launcher.savesystem

import android.os.UserHandle
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.launcher.AppSettings
import app.launcher.NotificationItem
import app.launcher.PackageUserKey

/**
 * One stored notification row: the notification's [key], the package ([appKey]) and profile
 * ([userSerial]) that posted it, its texts, flags, colour and category, the rank it had (negative
 * values are the removal codes the launcher recorded), when it was seen, its priority and whether
 * it carried a content intent.
 */
@Entity(tableName = "NotificationHistory")
class NotificationHistoryRecord(
    @PrimaryKey @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "app_key") val appKey: String,
    @ColumnInfo(name = "user") val userSerial: Long,
    @ColumnInfo(name = "title") @JvmField val title: String?,
    @ColumnInfo(name = "text") val text: String?,
    @ColumnInfo(name = "flags") val flags: Int,
    @ColumnInfo(name = "color") @JvmField val color: Int?,
    @ColumnInfo(name = "category") val category: String?,
    @ColumnInfo(name = "channel") val channel: String?,
    @ColumnInfo(name = "rank") val rank: Int?,
    @ColumnInfo(name = "seen_time") val seenTime: Long?,
    @ColumnInfo(name = "priority") val priority: Int,
    @ColumnInfo(name = "content_intent") @JvmField val contentIntent: Boolean,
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
