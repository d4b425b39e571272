/*
 * Keeps the suspended state of EventHolder2's collect implementation. When resumed, it stores the
 * resumed value, sets the sign bit of stateFlags and calls collectSuspendImpl again, with a null
 * collector and itself as the continuation.
 */
package app.launcher;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {373, 380, 383}, m = "collect$suspendImpl")
public final class CollectSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final EventHolder2<Object> holder;
    public SelectClauseImpl slot;
    public EventHolder2 collector;
    public Job value;
    public FlowCollector owner;

    public CollectSuspendContinuation(EventHolder2<Object> holder, Continuation<? super CollectSuspendContinuation> completion) {
        super(completion);
        this.holder = holder;
    }


    public final Object invokeSuspend(Object resumedValue) {
        this.result = resumedValue;
        // the sign bit marks the continuation as resumed
        this.stateFlags |= 0x80000000;
        EventHolder2.collectSuspendImpl(this.holder, null, this);
        // Whatever collectSuspendImpl returns, the resumer gets the suspended marker.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
