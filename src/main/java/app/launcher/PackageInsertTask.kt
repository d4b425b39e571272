package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * DatabaseSyncHandler's task for PackageUpdateType.REMOVE_HIDE (a package no longer installed):
 * its slots leave the model (see PackageSlotsTask); re-adding the package upserts them again.
 */
class PackageInsertTask(
    packages: Set<PackageUser>,
    scope: CoroutineScope,
    model: AssistantSettings,
    database: Database,
    @JvmField val appSettings: AppSettings
) : PackageSlotsTask(packages, scope, model, database, 6)
