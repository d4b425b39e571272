package app.launcher

/** The header row of the notification list dialog opened in a folder: [item]'s [headerItems]. */
class FolderHeader(val item: ItemInfo, val headerItems: List<ItemInfo>) : RowItem(null, true)
