package app.launcher

/**
 * The stored row of a widget on the home screen (the `Widget` table): its provider component and
 * user, the id its AppWidgetHost allocated, its label and sort key, its size and its restore
 * status bits. An [id] of 0 lets the store assign a new one.
 */
data class ItemEntry(
    var id: Int,
    val packageName: String,
    val className: String,
    val userId: Long,
    val timeStamp: Long,
    var appWidgetId: Int,
    val label: String,
    val normalizedLabel: String,
    val width: Int,
    val height: Int,
    var restoreStatus: Int
) {
    /** The size range last reported to the widget (its app widget options); 0 when none was set. */
    var minWidth: Int = 0
    var minHeight: Int = 0
    var maxWidth: Int = 0
    var maxHeight: Int = 0
}
