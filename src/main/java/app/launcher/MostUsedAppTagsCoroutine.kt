package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "showmostusedappstagsinternal": lists every app with the status stored for its package.
 */
class MostUsedAppTagsCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.commandHelper.showAppStatuses() }.startCoroutineUninterceptedOrReturn(completion)
}
