package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/** What DatabaseSyncHandler's PackageInsertTask runs with. */
class InsertContext(
    @JvmField val scope: CoroutineScope,
    @JvmField val settings: AssistantSettings,
    @JvmField val database: Database,
    @JvmField val sessionStore: AppSettings
)
