package app.launcher

/**
 * What the root settings screen hands its general screen. Only [endpoint] has a caller that shows
 * its type; the general screen gets its pages' parts from Koin.
 */
class GeneralScreenDependencies(
    @JvmField val endpoint: BaseScreen.Endpoint,
    @JvmField val appRepository: Any? = null,
    @JvmField val notificationRepository: Any? = null,
    @JvmField val notificationPermission: Any? = null,
    @JvmField val preferences: Any? = null,
    @JvmField val layoutSettings: Any? = null,
    @JvmField val themeManager: Any? = null,
    @JvmField val wallpaperManager: Any? = null,
    @JvmField val fontManager: Any? = null,
    @JvmField val searchSettings: Any? = null,
    @JvmField val gestureSettings: Any? = null,
    @JvmField val backupManager: Any? = null,
    @JvmField val widgetManager: Any? = null,
    @JvmField val badgeSettings: Any? = null,
)

/** What the root settings screen hands its pro screen (only [endpoint] is known). */
class ProScreenDependencies(
    @JvmField val endpoint: BaseScreen.Endpoint,
    @JvmField val imageSize: Any? = null,
    @JvmField val themeManager: Any? = null,
    @JvmField val preferences: Any? = null,
    @JvmField val iconPackManager: Any? = null,
    @JvmField val clockSettings: Any? = null,
    @JvmField val wallpaperManager: Any? = null,
    @JvmField val gestureSettings: Any? = null,
    @JvmField val dockSettings: Any? = null,
    @JvmField val accentColors: Any? = null,
    @JvmField val typefaceSettings: Any? = null,
    @JvmField val animationSettings: Any? = null,
)

/** What the root settings screen hands its widget screen (only [endpoint] is known). */
class WidgetScreenDependencies(
    @JvmField val endpoint: BaseScreen.Endpoint,
    @JvmField val screenDependencies: Any? = null,
    @JvmField val displaySettings: Any? = null,
    @JvmField val preferences: Any? = null,
)

/** What the root settings screen hands its help screen (only [endpoint] is known). */
class HelpScreenDependencies(
    @JvmField val endpoint: BaseScreen.Endpoint,
    @JvmField val supportRepository: Any? = null,
    @JvmField val displaySettings: Any? = null,
    @JvmField val feedbackSender: Any? = null,
)
