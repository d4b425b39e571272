package app.launcher

import android.content.Intent
import android.net.Uri
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet

/**
 * The update prompt sheet's "Update" row: opens the app's store page (LauncherSettingsPresenter.openInPlayStore), or
 * without the store app that page in a browser.
 */
class UpdateCheckAction(private val settings: LauncherSettingsPresenter) : (View) -> Unit {
    override fun invoke(view: View) {
        if (settings.openInPlayStore(view)) return
        val page = Uri.parse("https://play.google.com/store/apps/details?id=" + view.context.packageName)
        IntentLauncher.launch(view.context, Intent(Intent.ACTION_VIEW, page), view)
    }
}
