package app.launcher

/** Checks on the launcher's stored shortcut entries. */
object ShortcutItems {
    /** Whether [item] is a shortcut entry of the launcher's own store. */
    @JvmStatic
    fun isShortcut(item: ItemInfo): Boolean = item is ShortcutItem
}
