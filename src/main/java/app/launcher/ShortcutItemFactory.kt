package app.launcher

/** What a ShortcutItem is built with: the items' shared dependencies and the icon cache. */
class ShortcutItemFactory(val dependencies: ItemInfo.Payload, val iconLoader: IconCache)
