/*
 * Passes the held request and AuthenticationResponse's serializer to
 * loginManager.featureFlags.load and returns whatever that suspending call yields.
 */
package app.launcher

import dralalio.launcher.backend.model.common.account.AuthenticationResponse

internal class AuthResponseFetcher(
    private val loginManager: LoginManager,
    private val request: AuthRequest
) {

    suspend fun fetch() = loginManager.featureFlags.load(
        request,
        AuthenticationResponse.serializer()
    )
}
