package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * The backup archive's dependencies, in StorageBindingFactory's order: the application scope, the
 * apps repository, the database, the app lookup, the session store and the archive reader.
 */
class Archive(
    @JvmField val appScope: CoroutineScope,
    @JvmField val assistantSettings: AssistantSettings,
    @JvmField val database: Database,
    @JvmField val appInfoLookup: AppInfoLookup,
    @JvmField val sessionStore: SessionStore,
    @JvmField val reader: ArchiveReader,
)
