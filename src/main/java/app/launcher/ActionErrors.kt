package app.launcher

import android.content.Context
import android.widget.Toast
import dralalio.launcher.R

/** Tells the user that a notification action could not be sent. */
object ActionErrors {
    fun notifyFailed(context: Context) {
        Toast.makeText(context, R.string.notification_action_failed, Toast.LENGTH_SHORT).show()
    }
}
