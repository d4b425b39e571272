package app.launcher

/** What a PopupShortcutItem (an app's shortcut in its long-press popup) is built with. */
class PopupShortcutFactory(val dependencies: ItemInfo.Payload, val iconLoader: IconCache,
                           val shortcutHost: AppInfoLookup)
