package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "scalefont": lets the user pick the main font scale. When the stored scale
 * changed, the activity is recreated so the new scale applies.
 */
class ScaleFontCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            if (handler.commandHelper.applyFontScale()) {
                handler.activity.recreateWithAnimation()
            }
        }.startCoroutineUninterceptedOrReturn(completion)
}
