package app.launcher

/**
 * What LauncherRepository makes its app items (PreferenceItem, item type 2) from their Shortcut
 * rows with: the payload every launcher item shares ([iconFactory]) and the icon cache that styles
 * their icons ([labelFactory]), in the order PreferenceItem takes them (as ShortcutItem does).
 */
class ShortcutInfoMapper(@JvmField val iconFactory: ItemInfo.Payload, @JvmField val labelFactory: IconCache)
