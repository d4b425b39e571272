/*
 * Sends a verify-email request for one address through AccountBackend, using the login manager's
 * session and a stored client id, and rethrows the two caught server failure kinds as VeException
 * with distinct codes.
 */
package app.launcher

import dralalio.launcher.backend.model.common.account.VerifyEmailRequest
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.ServerUnreachableException
import dralalio.launcher.util.VeException
import java.util.Locale

internal class SendVerifyEmailAction(
    private val context: LoginManager,
    private val email: String,
    private val locales: List<Locale>,
    private val sendCopy: Boolean,
) {
    /**
     * Each call sends one request; exceptions other than the two caught types propagate unchanged
     * to the caller.
     */
    suspend operator fun invoke() {
        try {
            // The client id is read from stored values on every call rather than kept in a field
            // of the action.
            AccountBackend.sendVerifyEmail(
                session = context.session,
                endpoint = Endpoints.configure {
                    path("verify-email")
                },
                request = VerifyEmailRequest(email, locales, sendCopy),
                requestSerializer = VerifyEmailRequest.`$serializer`.INSTANCE,
                clientId = context.storedValues.read(),
            )
        } catch (e: ServerUnreachableException) {
            // error code 0: the server could not be reached
            throw VeException(0, e)
        } catch (e: ServerConnectionException) {
            // error code 3: the connection to the server failed
            throw VeException(3, e)
        }
    }
}
