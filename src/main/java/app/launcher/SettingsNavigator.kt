package app.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens this app's details page in the system settings (the permission rationale's settings button). */
class SettingsNavigator : Context2 {
    override fun Activity.goToSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }
}
