package app.launcher

/**
 * The launcher's item model as the shortcut repository sees it: change notifications, membership
 * and the model's current copy of an item, and the folder an item holds.
 */
interface LauncherModel {
    /** [observer] is told about the model's feed and item changes. */
    fun setListener(observer: ShortcutObserver)

    /** Whether any place in the model still holds [item]. */
    fun contains(item: ItemInfo): Boolean

    /** The model's current copy of [item] (the same item, with the state the model holds). */
    fun <T : ItemInfo> findItem(item: T): T

    /** The folder [item] opens, or null when it has none. */
    fun getFolder(item: ItemInfo): Feed?
}

/** The folder this item opens in [model], or null when it has none. */
fun ItemInfo.getFolder(model: LauncherModel): Feed? = model.getFolder(this)
