/*
 * Runs one of two stored suspend actions against a sheet dialog. Each invoke makes a fresh copy
 * bound to the dialog and the caller's continuation, then invokeSuspend calls firstAction or
 * secondAction depending on useFirst. The label records which action suspended, so a later resume
 * only rethrows any failure and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package dralalio.launcher.dialog

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class ConditionalSuspendLambda(
    val useFirst: Boolean,
    val firstAction: Function3<SimpleSheetDialog, Boolean, Continuation<Unit>, Any?>?,
    val secondAction: Function2<SimpleSheetDialog, Continuation<Unit>, Any?>?,
    continuation: Continuation<in ConditionalSuspendLambda>?
) : SuspendLambda(3, continuation as Continuation<Any?>?), Function3<Any, Any, Any, Any?> {
    // 0 = not started, 1 = suspended in firstAction, 2 = suspended in secondAction
    var label = 0
    lateinit var scope: SimpleSheetDialog

    /**
     * A new instance per call keeps label and scope from leaking between runs; the second argument
     * is ignored.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        val lambda = ConditionalSuspendLambda(
            useFirst,
            firstAction,
            secondAction,
            p3 as Continuation<Any?>
        )
        lambda.scope = p1 as SimpleSheetDialog
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> p1.throwOnFailure()
            // Resumed after an action suspended: nothing more to run.
            1, 2 -> {
                p1.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val scope = this.scope
        // A null chosen action leaves result null, so Unit returns without suspending.
        val result = if (useFirst) {
            firstAction?.let {
                label = 1
                it.invoke(scope, false, this)
            }
        } else {
            secondAction?.let {
                label = 2
                it.invoke(scope, this)
            }
        }
        return if (result == suspended)
            suspended
        else Unit
    }
}
