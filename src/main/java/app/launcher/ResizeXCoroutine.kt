package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Secret command "resizex.N" or "resizex.N.l": stores the horizontal size and whether the "l"
 * suffix was given, in the app's preferences.
 */
class ResizeXCoroutine(
    private val handler: SecretCommandHandler,
    private val hasLSuffix: Boolean,
    private val size: Int,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            withContext(Dispatchers.IO) {
                handler.prefs.edit()
                    .putInt("dralalio.launcher.key.RESIZE_X_SIZE", size)
                    .putBoolean("dralalio.launcher.key.RESIZE_X_L", hasLSuffix)
                    .commit()
            }
            Unit
        }.startCoroutineUninterceptedOrReturn(completion)
}
