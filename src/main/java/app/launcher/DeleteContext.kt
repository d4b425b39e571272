package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/** What DatabaseSyncHandler's PackageRemovalTask runs with. */
class DeleteContext(
    @JvmField val scope: CoroutineScope,
    @JvmField val settings: AssistantSettings,
    @JvmField val database: Database,
    @JvmField val sessionStore: AppSettings
)
