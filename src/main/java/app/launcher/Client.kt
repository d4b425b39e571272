package app.launcher

/**
 * Resolves launcher items against the launcher's model (ItemInfo.resolveItem).
 */
interface Client {
    /** What [item] resolves to, or null when it no longer resolves. */
    suspend fun load(item: ItemInfo, recursion: Boolean): PackChangeSet?

    /** The stored rows of the launcher's items as they are now (ItemFlagUpdater walks its Shortcut rows). */
    suspend fun load(): RepositorySnapshot

    /** The items of the model's feeds as they are now (ListItemBinder). */
    fun currentState(): ClientState

    /** Drops every entry the model keeps; LauncherRepository.rebuildDatabase clears it with the item tables. */
    fun clear()

    /** Removes every popup widget (the popup widget feeds) from the model; secret command "removepopupwidgets". */
    fun removePopupWidgets()

    /** Registers [observer] for the model's feed and item changes. */
    fun addListener(observer: ShortcutObserver)

    /** Unregisters an [observer] added with [addListener]. */
    fun removeListener(observer: ShortcutObserver)

    /** The feed of the user's chosen apps, whose notifications the notification batcher holds back. */
    val source: Feed

    /**
     * The user's pro subscription. Purchases come from the billing stand-in, which never has one,
     * so this reads "not active".
     */
    fun getSubscription(): Subscription = Subscription(false)
}
