/*
 * Kotlin coroutine continuation for the suspending EngineInterceptor.execute. The L$ fields keep
 * that call's locals across suspension points, and label records where to resume. invokeSuspend
 * stores the resumed value and re-enters execute with this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
@DebugInfo(c="coil.intercept.EngineInterceptor", f="EngineInterceptor.kt", l={122, 126, 144}, m="execute")
public final class EngineInterceptorContinuation extends ContinuationImpl {
    public ExecutionRequest L$0;
    public Object L$1;
    public ObjectHolder L$2;
    public ObjectHolder L$3;
    public ObjectHolder L$4;
    public int label;
    public Object result;
    public ObjectHolder L$5;
    public EngineInterceptor L$6;
    public Object L$7;
    public final EngineInterceptor this$0;

    public EngineInterceptorContinuation(EngineInterceptor engineInterceptor, Continuation<? super EngineInterceptorContinuation> completion) {
        super(completion);
        this.this$0 = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells execute that it is being resumed through this continuation
        // rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        // The nulls stand for arguments that execute reads back from this object's saved fields.
        return EngineInterceptor.execute(this.this$0, null, null, null, null, this);
    }
}
