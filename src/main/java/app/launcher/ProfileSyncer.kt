/*
 * Rebuilds the stored shortcut rows from the current user profiles inside a consentRepo
 * transaction. It first queues a RemovalEvent for every id the shortcut DAO returns. It then maps
 * each profile through profileItemSource, wraps each item with the batch writer and upserts the
 * results.
 */
package app.launcher

import android.database.SQLException
import dralalio.launcher.savesystem.Database

class ProfileSyncer(
    private val 仮移行タブデータ: Reader,
    private val database: Database,
    private val consentRepo: Cache,
    private val appSettings: AppSettings,
    private val profileItemSource: Writer,
) {
    suspend fun syncProfiles() : Boolean {
        // The result is set inside the transaction lambda and is read after it returns.
        var synced = false
        consentRepo.withTransaction(9) { transaction ->
            val itemBatchWriter : BatchWriter<ProfileItem> = 仮移行タブデータ.batchWriter()
            val dao = database.shortcutDao()

            var errored = false
            try {
                val keys = dao.getIds()
                if (keys.isNotEmpty()) {
                    for (key in keys) {
                        transaction.add(RemovalEvent(key, 2))
                    }
                }
            } catch(exception: SQLException) {
                // When the existing ids cannot be read, the upsert is skipped and the method
                // returns false.
                errored = true
                ErrorReporter.logAndReport(exception)
            }

            if (!errored) {
                // flatMap lets one profile produce zero or more items, and all of them end up in a
                // single flat list.
                val currentProfiles = appSettings.getUserProfiles().flatMap { profileItemSource.map(it) }
                val entities = currentProfiles.map<ProfileItem, ShortcutEntity> { item -> itemBatchWriter.wrap(item, 12) }
                try {
                    dao.upsert(entities)
                } catch (exception: SQLException) {
                    errored = true
                    ErrorReporter.logAndReport(exception)
                }
                if (!errored) {
                    synced = true
                }
            }
        }
        // The result is true only when both the id read and the upsert finished without an
        // SQLException.
        return synced
    }
}
