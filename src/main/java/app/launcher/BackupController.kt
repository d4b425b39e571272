/*
 * Loads a shared cache once at construction time and then signals that startup work is done. The
 * constructor stamps the contact search settings with the current time and launches a coroutine on
 * the given scope. That coroutine loads the cache on the IO dispatcher from the database,
 * settings, favorites, session store and package manager, then marks the flag controller ready and
 * closes out the dialog.
 */
package app.launcher

import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupController(
    val dialog: PersistentDialog,
    contactSearchSettings: ContactSearchSettings,
    flagController: FlagController,
    coroutineScope: CoroutineScope,
    val scope: Cache,
    val database: Database,
    val settings: AppInfoLookup,
    val config: FavoritesRepository,
    val storage: SessionStore,
    val packageManager: PackageManager,
) {
    init {
        contactSearchSettings.setTimestamp(System.currentTimeMillis())

        // These four steps run in order: the flag and dialog update only after load returns, and
        // none of them run if load throws.
        coroutineScope.launch {
            load()
            flagController.markReady()
            dialog.progress.hide()
            dialog.finished.value = true
        }
    }

    suspend fun load() {
        // the cache is filled off the calling thread
        return withContext(Dispatchers.IO) {
            // Blocks until the cache load returns, and load suspends the caller until then.
            scope.load(database, settings, config, storage, packageManager)
        }
    }
}
