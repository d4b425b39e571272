package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Secret command "resetsimilarappscacheinternal": drops the cached similar apps from the app's
 * preferences, so they are looked up again.
 */
class ResetSimilarAppsCacheCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            withContext(Dispatchers.IO) {
                handler.prefs.edit().remove("dralalio.launcher.key.SIMILAR_APPS_CACHE").commit()
            }
            Unit
        }.startCoroutineUninterceptedOrReturn(completion)
}
