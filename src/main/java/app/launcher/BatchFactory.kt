package app.launcher

/**
 * Koin singleton (HandlerRegistry binding 110) that IconApplier and the shortcut sync receive
 * for writing item rows in batches. Only its type is needed so far; create() of
 * AppShortcutSyncTask is added with that caller.
 */
class BatchFactory {
    /** A new, empty batch. */
    fun create(): BatchWriter = BatchWriter()
}
