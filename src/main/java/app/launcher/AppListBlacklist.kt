package app.launcher

import android.view.View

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

    /** Opens this app's page in the Play Store app; false when that app is not installed. */
    fun openInPlayStore(anchor: View?): Boolean

    /** Opens this app's download page: the Play Store app, else the download link in a browser. */
    fun onDownloadClick(anchor: View?)

    /** Shows the dialog that tells the user this version is outdated. */
    fun showOutdatedUpdateDialog()

    /** Asks the system to make this app the default home app (the role request or home settings). */
    fun startDefaultLauncherPicker(anchor: View?)

    /** The same, under the name the Advanced page's Set launcher row calls. */
    fun setAsDefault(anchor: View?) = startDefaultLauncherPicker(anchor)
}
