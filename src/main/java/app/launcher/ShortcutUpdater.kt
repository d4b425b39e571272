package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * The six dependencies the shortcut update at startup runs with (runStartupTasks hands
 * [first]..[sixth] on in this order); resolved from Koin (DatabaseDependentFactory builds it).
 */
class ShortcutUpdater(
    @JvmField val first: Database,
    @JvmField val second: CoroutineScope,
    @JvmField val third: BatchFactory,
    @JvmField val fourth: AppInfoLookup,
    @JvmField val fifth: AppSettings,
    @JvmField val sixth: AssistantSettings,
)
