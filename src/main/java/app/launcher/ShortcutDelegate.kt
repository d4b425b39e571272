package app.launcher

/** Shortcut access through the shortcut table and the installed-apps lookup (ProviderPairFactory). */
class ShortcutDelegate(
    @JvmField val shortcutDao: ShortcutDao,
    @JvmField val appInfoLookup: AppInfoLookup,
)
