/*
 * Runs the newyear secret command: invoking it starts a suspend block on the caller's
 * continuation, which shows the greeting dialog through the handler's command helper.
 */
package app.launcher

import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "newyear": shows the new year greeting in a dialog.
 */
class NewYearCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs the block at once without a dispatcher, returning its result or the suspended marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            val helper = handler.commandHelper
            helper.dialog.observeItem(
                null,
                InfoDialogAction(helper.context.getText(R.string.new_year_title), helper.context.getText(R.string.new_year_text))
            )
            Unit
        }.startCoroutineUninterceptedOrReturn(completion)
}
