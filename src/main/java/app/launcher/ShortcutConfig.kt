package app.launcher

/**
 * Shortcut settings of the app-shortcut layer (AppInfoLookup.getShortcutConfig, ShortcutCallback).
 */
interface ShortcutConfig {
    /** The shortcut's id within its package. */
    fun id(): String
}
