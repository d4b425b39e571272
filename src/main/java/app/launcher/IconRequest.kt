package app.launcher

/**
 * One icon request kept by [IShortcutDao]: the component key an icon is wanted for and the
 * name shown to the user ([IconResolver] resolves the key and names the icon in its error).
 */
class IconRequest(
    @JvmField val key: String,
    @JvmField val iconName: String,
)
