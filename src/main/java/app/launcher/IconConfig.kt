package app.launcher

/**
 * What SesameIntegration builds its shortcut items (SesameItem) with: the item payload
 * ([defaultIcon]) and the icon cache that styles their icons ([fallbackIcon]).
 */
class IconConfig(@JvmField val defaultIcon: ItemInfo.Payload, @JvmField val fallbackIcon: IconCache) {
    /** How many loaded icons LauncherRepository's icon cache holds at most. */
    val maxSize: Int
        get() = 100
}
