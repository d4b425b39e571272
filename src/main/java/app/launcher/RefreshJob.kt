/*
 * Shows the license status as a suspend job and wraps that job in a two-argument function object.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun refreshJob(commandHandler: SecretCommandHandler) {

    commandHandler.commandHelper.showLicenseStatus()

}

/** Launchable form of [refreshJob] for the "refreshaccountdata" command. */
class RefreshJob(
    private val commandHandler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts the job without dispatch on the caller's thread, returning its result or the
     * suspended marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { refreshJob(commandHandler) }.startCoroutineUninterceptedOrReturn(completion)
}
