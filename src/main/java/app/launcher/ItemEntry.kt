package app.launcher

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored row of a widget on the home screen (the `Widget` table): its provider component and
 * user, the id its AppWidgetHost allocated, its label and sort key, its size and its restore
 * status bits. An [id] of 0 lets the store assign a new one.
 */
@Entity(tableName = "Widget")
data class ItemEntry(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int,
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "class_name") val className: String,
    @ColumnInfo(name = "user") val userId: Long,
    @ColumnInfo(name = "time_stamp") val timeStamp: Long,
    @ColumnInfo(name = "widget_id") var appWidgetId: Int,
    @ColumnInfo(name = "label") val label: String,
    @ColumnInfo(name = "normalized_label") val normalizedLabel: String,
    @ColumnInfo(name = "width") val width: Int,
    @ColumnInfo(name = "height") val height: Int,
    @ColumnInfo(name = "flags") var restoreStatus: Int
) {
    /** The size range last reported to the widget (its app widget options); 0 when none was set. */
    @ColumnInfo(name = "min_width")
    var minWidth: Int = 0
    @ColumnInfo(name = "min_height")
    var minHeight: Int = 0
    @ColumnInfo(name = "max_width")
    var maxWidth: Int = 0
    @ColumnInfo(name = "max_height")
    var maxHeight: Int = 0
}
