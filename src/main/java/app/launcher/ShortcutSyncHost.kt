package app.launcher

/** What holds the shortcuts' synchronizer (ShortcutSyncJob runs its sync). */
interface ShortcutSyncHost {
    val synchronizer: Synchronizer

    interface Synchronizer {
        suspend fun sync()
    }
}
