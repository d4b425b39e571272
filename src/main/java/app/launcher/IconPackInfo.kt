package app.launcher

/**
 * One icon pack as the picker and the apply dialog show it: the pack's package, its title, the
 * version (the package's last update time) stored with the selection, and whether it is the
 * pack the launcher treats as the default one (the Icon Assistant may auto-apply over it).
 */
data class IconPackInfo(
    val packageName: String,
    val title: String,
    val version: Long,
    val isDefault: Boolean,
)
