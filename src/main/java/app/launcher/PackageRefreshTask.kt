package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The options sheet's package refresh row: constructing the task reloads [packages]. The icon
 * loader starts over ([IconCache.clear]), so their icons are drawn again, and in [scope] the app
 * sync stores their App rows again from the installed activities, as it does when a package
 * changes (AppShortcutSyncTask, which DatabaseSyncHandler runs for an upsert).
 */
class PackageRefreshTask(packages: Set<PackageUser>, scope: CoroutineScope, appRepository: LauncherRepository,
                         database: Database, iconStore: IconCache) {
    init {
        iconStore.clear()
        val sync = KoinJavaComponent.get<AppComponents>(AppComponents::class.java)
        AppShortcutSyncTask(packages, sync.appInfoLookup, scope, appRepository, database, sync.fileStorage, sync.analytics,
                sync.resourceLoader, sync.packageManager, sync.sharedPrefs)
    }
}
