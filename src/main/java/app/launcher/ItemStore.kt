package app.launcher

/**
 * The store of the launcher's items that the home screen is constructed with (resolved through
 * Koin by HomeScreenFactory); the home screen keeps it and calls no members of it. The shortcut
 * repository writes its Shortcut rows through it and waits on it for new shortcut items.
 */
interface ItemStore {
    /**
     * Runs [block] as one write of kind [kind] (the caller's request code) and gives its result;
     * writes run one after another.
     */
    suspend fun <T> write(kind: Int, block: (Writer) -> T): T

    /** [listener] is told about every shortcut item the store adds. */
    fun addListener(listener: (ShortcutItem) -> Unit)

    fun removeListener(listener: (ShortcutItem) -> Unit)

    /** Tells the listeners about the shortcut rows [entities], which the deep-shortcut sync stored newly pinned. */
    fun announce(entities: List<ShortcutEntity>)

    /** The changes a write may make. */
    interface Writer {
        /** Stores [entity] as a new row and gives its item. */
        fun insert(entity: ShortcutEntity): ShortcutItem

        /** Deletes [item]'s row. */
        fun delete(item: ShortcutItem)

        /** Shows or hides [item] on the home screen. */
        fun setVisible(item: ShortcutItem, visible: Boolean)
    }
}
