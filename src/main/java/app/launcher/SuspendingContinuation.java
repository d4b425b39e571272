/*
 * Continuation for a suspending call on a Coroutine. On resumption it stores the result, sets the
 * high bit of label, and re-enters Coroutine.resume with itself so the call continues.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendingContinuation extends ContinuationImpl {

    public final Coroutine coroutine;
    public Object result;
    public int label;
    public Coroutine owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return Coroutine.resume(coroutine, this);
    }

    public SuspendingContinuation(Coroutine coroutine, Continuation<? super SuspendingContinuation> continuation) {
        super((Continuation) continuation);
        this.coroutine = coroutine;
    }
}
