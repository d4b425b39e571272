/*
 * Wraps one call, DialogHost.showSnoozed, as a coroutine body of the (scope, continuation) shape.
 * The DialogHost is looked up through handler's Koin access on each invoke.
 */
package app.launcher

import dralalio.launcher.notification.DialogHost
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/**
 * Secret command "snoozed": lists the packages of the currently snoozed notifications.
 */
class SnoozedCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs the body on the calling thread with no dispatcher. It returns showSnoozed's result, or
     * the suspended marker if the body suspends, in which case completion is resumed later.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.get<DialogHost>().showSnoozed() }.startCoroutineUninterceptedOrReturn(completion)
}
