/*
 * Resumes CalendarAgendaLoader.loadEventsForDays. invokeSuspend stores the incoming result and
 * sets the sign bit of flags. It then calls that method again with 0 and this same object as its
 * continuation, so the other public fields travel back into the call with it.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.Calendar;

public final class CoroutineState extends ContinuationImpl {

    public CoroutineState(CalendarAgendaLoader stateMachine, Continuation<? super CoroutineState> continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;

        return this.stateMachine.loadEventsForDays(0, this);
    }

    public int flags;
    public long timeoutMillis;
    public long startedAt;
    public CalendarAgendaLoader scope;
    public Calendar calendar;
    public long elapsed;
    public Object result;
    public final CalendarAgendaLoader stateMachine;
}
