/*
 * Starts the handler's commandHelper.showInvalidIcons() as a suspend block on the given
 * completion, without dispatching. It returns the block's result, or the suspended marker while
 * the block waits.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "iconpackinfo": reports the selected icon pack's invalid entries.
 */
class IconPackInfoCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The passed-in completion, not the one given to the constructor, is the one resumed when the
     * block finishes.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.commandHelper.showInvalidIcons() }.startCoroutineUninterceptedOrReturn(completion)
}
