package app.launcher

/** What an AppShortcutItem (an app's shortcut in lists and search) is built with. */
class AppShortcutFactory(val dependencies: ItemInfo.Payload, val iconLoader: IconCache)
