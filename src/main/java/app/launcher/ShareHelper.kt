package app.launcher

import android.content.Context
import android.content.Intent

/** Offers a text to the apps that take shared text (the system's share sheet). */
object ShareHelper {
    fun share(context: Context, text: String, subject: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        IntentLauncher.launch(context, Intent.createChooser(send, subject), null)
    }
}
