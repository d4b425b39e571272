/*
 * Holds the state FlowSource.process needs across suspension: the flow, collector, name, label and
 * last result; on resume it stores the result and calls process again with itself.
 */
package app.launcher;

public final class FlowContinuation extends ContinuationBase {
    public ValueCollector flowCollector;
    public String name;
    public int label;
    public Object result;
    public final FlowSource flow;
    public FlowSource currentFlow;

    public FlowContinuation(FlowSource flow, SuspendContinuation<? super FlowContinuation> continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowSource.process(this.flow, null, null, this);
    }
}
