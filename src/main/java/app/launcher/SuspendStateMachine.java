package app.launcher;

// Continuation of Collector.collect: stores the result and re-enters the call to resume it.
public final class SuspendStateMachine extends ContinuationImpl {
    public final Collector collector;
    public Object result;
    public Object savedValue;
    public int stateBits;

    public SuspendStateMachine(Collector collector, Continuation<? super SuspendStateMachine> continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits before re-entering collect with null arguments. This
        // state machine carries the call's data.
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.collect(null, null, null, null, this);
    }
}
