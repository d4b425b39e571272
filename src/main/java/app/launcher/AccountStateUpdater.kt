/*
 * Forwards its login manager and account to LoginManager.updateState when update runs.
 */
package app.launcher

internal class AccountStateUpdater(
    private val loginManager: LoginManager,
    private val account: Account2
) {
    suspend fun update() {
        LoginManager.updateState(loginManager, account)
    }
}
