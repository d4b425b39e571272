package app.launcher

/**
 * A home list row that shows an item (an app, a shortcut or a widget) with its icon and label.
 */
interface IconInfoProvider {
    fun getItemInfo(): ItemInfo
}
