/*
 * Runs the command's work as a coroutine body: invoke wraps the helper's showInstallSource call in
 * a suspend lambda and starts it on the caller's continuation.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "installsource": shows where the launcher was installed from.
 */
class InstallSourceCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts in the calling thread without dispatching, returning the result at once or
     * COROUTINE_SUSPENDED, after which completion is resumed when showInstallSource finishes.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.commandHelper.showInstallSource() }.startCoroutineUninterceptedOrReturn(completion)
}
