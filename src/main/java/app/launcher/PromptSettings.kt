package app.launcher

import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.VeException
import org.koin.java.KoinJavaComponent

/**
 * Observer of the home activity's start and stop.
 */
interface PromptSettings {
    fun onStart() {}

    fun onStop() {}

    /**
     * Checks the signed-in account's access with the backend: reads the account's state anew
     * (AccountController.refresh) and throws [VeException] when it does not hold: code 3 when the
     * backend can't be reached or refuses, 0 when no account is signed in or its access is not enabled.
     */
    suspend fun check() {
        val accounts = KoinJavaComponent.get<AccountController>(AccountController::class.java)
        try {
            accounts.refresh()
        } catch (e: ServerConnectionException) {
            throw VeException(3, e)
        }
        if (accounts.loginSettings.currentAccount()?.flags?.enabled != true) throw VeException(0, null)
    }
}
