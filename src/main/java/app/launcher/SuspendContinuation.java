/*
 * Continuation for NextAlarmClockTracker.readNextAlarmClock. It stores the value it is resumed
 * with and re-enters that method with itself, so the suspended call carries on.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NextAlarmClockTracker owner;

    public SuspendContinuation(final NextAlarmClockTracker owner, final Continuation<? super SuspendContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the label so the re-entered method treats the call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return NextAlarmClockTracker.readNextAlarmClock(this.owner, this);
    }
}
