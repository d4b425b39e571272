package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "dumpneinternal": dumps the stored values of every known preference key.
 */
class DumpNeCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.commandHelper.showPreferenceDump() }.startCoroutineUninterceptedOrReturn(completion)
}
