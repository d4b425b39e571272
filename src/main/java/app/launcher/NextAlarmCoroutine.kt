/*
 * Runs the nextalarminternal secret command: invoking it starts a suspend block that asks the
 * handler's command helper to show the next alarm.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "nextalarminternal": shows the time of the next scheduled alarm.
 */
class NextAlarmCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts undispatched, in the caller's thread.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.commandHelper.showNextAlarm() }.startCoroutineUninterceptedOrReturn(completion)
}
