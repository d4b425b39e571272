package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "orders": the account's orders are loaded from the backend, an outside server
 * this build has no address for, so the load fails with the unknown-error toast.
 */
class OrdersCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            CrashLogger.showUnknownErrorToast(handler.activity)
        }.startCoroutineUninterceptedOrReturn(completion)
}
