package app.launcher

/**
 * The icon refresh task. Only [RefreshMode] is written so far: the task itself (constructor over
 * the mode and the icon stores, run() giving the number of icons changed) is still missing.
 */
class Refresh {
    /** How an icon refresh treats custom icons and the Icon Assistant's icons. */
    enum class RefreshMode {
        /** Icons are reloaded; custom icons stay as they are. */
        ONLY_REFRESH,

        /** All custom icons are removed before the icons are reloaded. */
        RESET_ALL_CUSTOM_ICONS,

        /** Icons the Icon Assistant set are restored to the originals. */
        IA_AUTO_RESTORE,

        /** The Icon Assistant replaces the icons it can and restores the rest. */
        IA_AUTO_REPLACE_AND_RESTORE
    }
}
