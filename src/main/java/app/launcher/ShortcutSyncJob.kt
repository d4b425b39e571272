/*
 * Hands a single sync call to the host's synchronizer.
 */
package app.launcher

class ShortcutSyncJob(
    private val holder: ShortcutSyncHost
) {
    suspend fun run() {
        holder.synchronizer.sync()
    }
}
