/*
 * Runs the Icon Assistant auto-apply toggle as a suspend block whenever the secret command's
 * function is invoked.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "toggleiaautoreplace": flips the Icon Assistant auto apply setting.
 */
class ToggleIaAutoReplaceCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts the block at once on the caller's thread. It returns the toggle's result, or the
     * suspended marker when the toggle suspends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handler.commandHelper.toggleIconAssistantAutoApply() }.startCoroutineUninterceptedOrReturn(completion)
}
