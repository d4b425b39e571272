package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * DatabaseSyncHandler's task for PackageUpdateType.REMOVE_DELETE (the apps of a profile that is
 * gone): their slots are removed from the model and their rows deleted.
 */
class PackageMergeTask(
    packages: Set<PackageUser>,
    scope: CoroutineScope,
    model: AssistantSettings,
    database: Database
) : PackageSlotsTask(packages, scope, model, database, 7)
