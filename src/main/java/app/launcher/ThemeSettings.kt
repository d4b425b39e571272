package app.launcher

/**
 * The theme settings of the built-in icon packs. IconThemeController touches its companion before
 * it reads the "~dots~" pack's colour setting (dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR).
 */
class ThemeSettings {
    companion object
}
