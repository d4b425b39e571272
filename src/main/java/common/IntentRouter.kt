package common

import android.net.Uri
import app.launcher.SecretCommandHandler

/**
 * Handles the VIEW intents the home screen receives. The launcher's app links have the form
 * ".../app-link/secret-command?cmd=NAME" (the links SecretCommandHandler's "share" command builds),
 * and opening one hands NAME to the secret command handler. A link carries no hash, so the handler
 * asks for confirmation before the command runs. Other links are ignored.
 */
class IntentRouter(private val commands: Lazy<SecretCommandHandler>) {
    fun handleUri(uri: Uri) {
        val segments = uri.pathSegments
        if (segments.size < 2 || segments[segments.size - 2] != "app-link" ||
            segments[segments.size - 1] != "secret-command") {
            return
        }
        val command = uri.getQueryParameter("cmd")
        if (command.isNullOrEmpty()) return
        commands.value.onCommand(command, null)
    }
}
