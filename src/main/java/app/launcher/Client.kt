package app.launcher

/**
 * Resolves launcher items against the launcher's model (ItemInfo.resolveItem).
 */
interface Client {
    /** What [item] resolves to, or null when it no longer resolves. */
    suspend fun load(item: ItemInfo, recursion: Boolean): PackChangeSet?

    /** Removes every popup widget (the popup widget feeds) from the model; secret command "removepopupwidgets". */
    fun removePopupWidgets()

    /** Registers [observer] for the model's feed and item changes. */
    fun addListener(observer: ShortcutObserver)
}
