package app.launcher

/**
 * A row of the notification list dialog for one of [item]'s items ([app], at [idx]) that has a
 * notification record ([key]); [onClickedElsewhere] marks the selected item's row.
 */
class NotificationRow(
    val item: ItemInfo,
    val app: ItemInfo,
    key: NotificationEntry,
    val idx: Int,
    showItemRow: Boolean,
    val onClickedElsewhere: Boolean,
    val dispatcher: DragDispatcher,
    val onClick: (RowItem) -> Unit,
    val onLongClick: (RowItem) -> Boolean
) : RowItem(key, showItemRow)
