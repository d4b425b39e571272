package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "showapptagsinternal": lists every app with the tags stored for its package.
 */
class AppTagsCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.commandHelper.showAppPermissions() }.startCoroutineUninterceptedOrReturn(completion)
}
