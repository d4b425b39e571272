package app.launcher

import androidx.core.content.edit

internal class ReloginFlagSaver(
    private val loginManager: LoginManager,
    private val askAgain: Boolean
) {
    // Clears the current account and remembers whether the user should be asked to log in again.
    suspend fun save() {
        // The account is cleared before the flag is written, so state never shows the old account
        // alongside the new flag.
        LoginManager.updateState(loginManager, null)
        loginManager.preferences.apply {
            edit {
                // Written through the edit extension, which applies asynchronously by default.
                putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", askAgain)
            }
        }
    }
}
