package app.launcher

/** The header row of the notification list dialog opened outside a folder: [item]'s [headerItems]. */
class ListHeader(val item: ItemInfo, val headerItems: List<ItemInfo>, val style: ItemStyle) : RowItem(null, true)
