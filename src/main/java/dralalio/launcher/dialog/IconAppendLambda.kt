/*
 * Loads a drawable by resource id as a suspend function of a Context. Invoke goes through create,
 * which copies the lambda with the given Context and continuation, then runs the copy's
 * invokeSuspend once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package dralalio.launcher.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class IconAppendLambda(val iconResId: Int, continuation: Continuation<in IconAppendLambda>?) :
    SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any, Any, Any?> {
    // Holds the Context handed to create(); cast when the lambda runs
    var context: Any? = null

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        p1.throwOnFailure()
        // Completes without suspending, and the result is whatever ContextCompat returns for the
        // id, so a caller must handle a nullable Drawable.
        return ContextCompat.getDrawable(this.context as Context, iconResId)
    }

    override fun invoke(
        p1: Any,
        p2: Any
    ): Any? = (create(p1 as Context, p2 as Continuation<Unit>) as IconAppendLambda).invokeSuspend(
        Result.success(Unit)
    )

    override fun create(
        value: Any?,
        continuation: Continuation<*>
    ): Continuation<Unit> =
        IconAppendLambda(iconResId, continuation as Continuation<Any?>).also {
            it.context = value
        }
}
