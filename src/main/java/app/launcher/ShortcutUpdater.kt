package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * Six dependencies of the shortcut update at startup, as the registry builds them
 * (DatabaseDependentFactory). runStartupTasks runs that update as a ShortcutSyncTask, which takes
 * ShortcutSyncDependencies instead.
 */
class ShortcutUpdater(
    @JvmField val first: Database,
    @JvmField val second: CoroutineScope,
    @JvmField val third: BatchFactory,
    @JvmField val fourth: AppInfoLookup,
    @JvmField val fifth: AppSettings,
    @JvmField val sixth: AssistantSettings,
)
