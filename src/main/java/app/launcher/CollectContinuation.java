/*
 * Holds the suspended state of CalendarScope.collect. Its fields keep the collector, key, current
 * value and iterator between suspensions, and label records where to resume.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.Iterator;

public final class CollectContinuation extends ContinuationImpl {

    public final CalendarScope scope;
    public Collector owner;
    public String key;
    public int label;
    public Object result;
    public CalendarScope value;
    public Iterator iterator;

    public CollectContinuation(CalendarScope scope, Continuation<? super CollectContinuation> continuation) {
        super((Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of label before re-entering collect, so collect treats this as a
        // resumed call with this continuation instead of a fresh one.
        this.label |= Integer.MIN_VALUE;
        return CalendarScope.collect(scope, null, null, this);
    }
}
