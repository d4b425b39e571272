package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "signin": signing in goes through the sign-in service, which is a stand-in here
 * with no backend behind it, so the attempt fails and the unknown-error toast shows.
 */
class SignInCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            CrashLogger.showUnknownErrorToast(handler.activity)
        }.startCoroutineUninterceptedOrReturn(completion)
}
