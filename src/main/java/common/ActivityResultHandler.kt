package common

import android.app.Activity
import android.content.Intent
import dralalio.launcher.ui.BaseLauncherActivity

/**
 * Hands activity results on to whoever waits for them and keeps track of the launcher activity
 * that can start activities for a result.
 */
interface ActivityResultHandler {
    fun dispatchActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    fun observeActivity(activity: BaseLauncherActivity)
}
