package app.launcher

import androidx.lifecycle.whenResumed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * Secret command "externalcheck": shows the store and install checks ("External check") through
 * [launchWhenResumedBlock], once the activity is resumed. It yields first, so the command's handling ends (with its
 * reloadScreen, which closes an open dialog) before the checks run: their one IO step may finish at once, and the
 * dialog would otherwise open inside that handling and be closed by it.
 */
class ExternalCheckCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            yield()
            handler.activity.lifecycle.whenResumed { handler.launchWhenResumedBlock() }
        }.startCoroutineUninterceptedOrReturn(completion)
}
