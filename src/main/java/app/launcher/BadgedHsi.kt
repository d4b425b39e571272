package app.launcher

/** A home row that shows an item's icon, so its notification badge follows the item. */
interface BadgedHsi {
    fun launcherItem(): ItemInfo
}
