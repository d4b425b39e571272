/*
 * Starts the handler's commandHelper.showAnalytics as a raw coroutine body on the caller's
 * continuation.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "analyticsid": shows the analytics summary dialog.
 */
class AnalyticsIdCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Yields COROUTINE_SUSPENDED if showAnalytics suspends, resuming completion later; else its
     * result directly.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.commandHelper.showAnalytics() }.startCoroutineUninterceptedOrReturn(completion)
}
