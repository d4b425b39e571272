package app.launcher

/** A stored shortcut of an app as shown in the app's long-press popup (shown only while it is open). */
class PopupShortcutItem(
        entity: ShortcutEntity,
        payload: Payload,
        iconLoader: IconCache,
        val shortcutHost: AppInfoLookup
) : AppShortcutItem(entity, payload, iconLoader)
