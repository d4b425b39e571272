package app.launcher

/**
 * The launcher-settings side the item actions talk to (implemented by LauncherSettingsPresenter).
 */
interface AppListBlacklist {
    /**
     * When the launcher is not the default one, tells the user that shortcuts need it and returns
     * true; false when it is the default launcher.
     */
    suspend fun confirmDefaultLauncher(): Boolean

    /** Shows ([visible]) or hides the hidden apps (quick actions 16 and 17). */
    suspend fun setHiddenAppsVisible(visible: Boolean)
}
