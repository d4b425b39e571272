package app.launcher

import dralalio.launcher.savesystem.Database

/**
 * The stores an icon refresh works on (Koin singleton built by DatabaseFactory2, handed to
 * IconThemeController): IconPackController passes them, in this order, to [Refresh].
 */
class ColorProvider(
    val profileRepository: ProfileRepository,
    val database: Database,
    val iconStore: SessionStore,
    val appSettings: AppSettings,
    val shortcutStore: AssistantSettings,
    val widgetStore: AppInfoLookup,
    val folderStore: BatchFactory,
    val packSelection: AssistantRepository,
    val iconAssistant: IconAssistantController,
)
