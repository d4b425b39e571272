/*
 * Runs the resize command as a coroutine body. The size given at construction is passed straight
 * to the grid layout updater's update.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Secret command "resize.N.M": hands the second number to the grid layout updater.
 */
class ResizeCoroutine(
    private val handler: SecretCommandHandler,
    private val layoutUpdater: GridLayoutUpdater,
    private val size: Int,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs the lambda on the caller's thread without
     * dispatching. It returns COROUTINE_SUSPENDED if update suspends, otherwise update's result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { layoutUpdater.update(size) }.startCoroutineUninterceptedOrReturn(completion)
}
