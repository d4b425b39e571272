package app.launcher

import android.content.Context

/**
 * The app-item services shared by the icon and database code (IconApplier, BackupController,
 * the database bindings receive it from Koin), built by ContextBindingFactory from its nine
 * bindings. The members its other callers read (shortcutFactory of LauncherRepository) are added
 * with those callers.
 */
class SessionStore(
    @JvmField val context: Context,
    @JvmField val appSettings: AppSettings,
    @JvmField val queryTrimmer: QueryTrimmer,
    @JvmField val iconCache: IconCache,
    @JvmField val packWatcher: PackWatcher,
    @JvmField val assistantRepository: AssistantRepository,
    @JvmField val taskQueue: TaskQueue,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val iconRequests: IShortcutDao,
) {
    /** Makes the App rows of installed launcher activities (LauncherRepository.rebuildDatabase). */
    val shortcutFactory: ShortcutFactory by lazy { ShortcutFactory(appSettings) }
}
