package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "signout": signs the current account out. The sign-in service is a stand-in,
 * so no account is ever signed in and there is nothing to sign out.
 */
class SignOutCoroutine(
    @Suppress("unused") private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            // LoginSettings.currentAccount() is always null, so there is no account to sign out.
            Unit
        }.startCoroutineUninterceptedOrReturn(completion)
}
