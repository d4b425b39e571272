package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the Shortcut table: a deep shortcut copied from the system (type 0), a folder
 * (type 3) or a stored intent/URI shortcut (type 4). [label] is the user's label (empty when not
 * renamed), [originalLabel] the source's, [normalizedLabel] the search key. [flags]: 1 shown on the
 * home screen, 2 pinned. [user] is the profile's serial number.
 */
@Entity(tableName = "Shortcut")
class ShortcutEntity(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long,
        @ColumnInfo(name = "package_name") var packageName: String,
        @ColumnInfo(name = "class_name") var className: String,
        @ColumnInfo(name = "shortcut_id") var shortcutId: String,
        @ColumnInfo(name = "launch_intents") var launchIntents: String,
        @ColumnInfo(name = "categories") var categories: String,
        @ColumnInfo(name = "label") var label: String,
        @ColumnInfo(name = "original_label") var originalLabel: String?,
        @ColumnInfo(name = "normalized_label") var normalizedLabel: String,
        @ColumnInfo(name = "flags") var flags: Int,
        @ColumnInfo(name = "original_icon") var originalIcon: ByteArray?,
        @ColumnInfo(name = "time_stamp") var timeStamp: Long,
        @ColumnInfo(name = "type") var type: Int,
        @ColumnInfo(name = "fallback_app_id") var fallbackAppId: Long,
        @ColumnInfo(name = "app_id") var appId: Long,
        @ColumnInfo(name = "icon_res") var iconRes: String?,
        @ColumnInfo(name = "long_label") var longLabel: String?,
        @ColumnInfo(name = "rank") var rank: Int) {

    @ColumnInfo(name = "user")
    var user: Long = 0

    @ColumnInfo(name = "usage")
    var usage: Int = 0

    @ColumnInfo(name = "icon")
    var icon: ByteArray? = null

    /** The folder or icon colour (ARGB). */
    @ColumnInfo(name = "icon_color")
    var color: Int = 0

    @ColumnInfo(name = "original_icon_color")
    var originalIconColor: Int = 0

    /** The id of the user's custom icon; null when none was chosen. */
    @ColumnInfo(name = "custom_icon_id")
    var customIconId: Long? = null

    @ColumnInfo(name = "icon_not_badged")
    var iconNotBadged: ByteArray? = null

    /** The label shown: the user's label, else the source's. */
    val displayLabel: String
        get() = label.ifEmpty { originalLabel ?: "" }

    /** The stored icon, else the original one, else the package's icon; null when there is none. */
    fun loadIcon(context: Context): Drawable? {
        val bytes = icon ?: originalIcon
        if (bytes != null) {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap != null) return BitmapDrawable(context.resources, bitmap)
        }
        if (packageName.isEmpty()) return null
        return try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    companion object {
        const val FLAG_VISIBLE = 1
        const val FLAG_PINNED = 2
    }
}
