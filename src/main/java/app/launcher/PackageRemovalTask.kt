package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * DatabaseSyncHandler's task for PackageUpdateType.REMOVE_DISABLE (the apps of a profile in
 * quiet mode): their slots leave the model (see PackageSlotsTask).
 */
class PackageRemovalTask(
    packages: Set<PackageUser>,
    scope: CoroutineScope,
    model: AssistantSettings,
    database: Database,
    @JvmField val appSettings: AppSettings
) : PackageSlotsTask(packages, scope, model, database, 5)
