package app.launcher

/** A row of the notification list dialog for one of [item]'s items ([app], at [idx]) without a notification record. */
class PlaceholderRow(
    val item: ItemInfo,
    val app: ItemInfo,
    val idx: Int,
    showItemRow: Boolean,
    val style: ItemStyle
) : RowItem(null, showItemRow)
