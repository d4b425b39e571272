/*
 * Wraps a continuation so a dispatcher can resume it, and manages a slot holding a reusable
 * cancellable continuation. resumeWith either stores the result in state and hands this task to
 * the dispatcher, or resumes the wrapped continuation directly on the thread-local event loop. The
 * reusable slot moves between null, the REUSABLE_CLAIMED marker, a CancellableContinuationImpl and
 * a Throwable. The claim, cancel and release methods all change it through compare-and-set on
 * STATE_UPDATER, so several threads can race on it.
 */
package app.launcher;

import kotlinx.coroutines.DispatchedTask;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DispatchedContinuation<T> extends DispatchedTask<T> implements CoroutineStackFrame, Continuation<T> {
    /**
     * Atomic updater bound to _reusableCancellableContinuation, not to the state field, so every
     * compare-and-set below acts on the reusable slot.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER;
    public final AbstractObservable dispatcher;
    public final Continuation<T> continuation;
    /**
     * Pending result for the dispatch path; it holds ObjectIds.UNDEFINED whenever no result is
     * waiting.
     */
    public Object state;
    public final Object countOrElement;
    /**
     * Holds null, REUSABLE_CLAIMED, a CancellableContinuationImpl or a Throwable; the claim
     * methods throw IllegalStateException on anything else.
     */
    private volatile Object _reusableCancellableContinuation;
    static {
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");
    }

    public DispatchedContinuation(AbstractObservable dispatcher, ContinuationImpl continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = (Continuation<T>) continuation;
        this.state = ObjectIds.UNDEFINED;
        // Folds the context once, starting at 0, so resumeWith can pass the cached value to
        // updateThreadContext instead of recounting on every resume.
        this.countOrElement = this.getContext().fold(0, ThreadContext.CountAll.INSTANCE);
        this._reusableCancellableContinuation = null;
    }

    @Override
    public final void cancelFromState(Object state, CancellationException cause) {
        // Only a CancelHolder state has a handler to run; any other state is ignored on
        // cancellation.
        if (state instanceof CancelHolder) {
            ((CancelHolder) state).handler.invoke(cause);
        }
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.continuation;
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    @Override
    public final Scheduler2 getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final Continuation<T> getDelegate() {
        // Returns this, so the dispatched task resumes through this wrapper rather than the inner
        // continuation.
        return this;
    }

    public final boolean isReusable() {
        return this._reusableCancellableContinuation != null;
    }

    @Override
    public final void resumeWith(Object object) {
        Continuation<T> delegate = this.continuation;
        Scheduler2 context = delegate.getContext();
        Throwable throwable = WeatherResult.exceptionOrNull(object);
        // A failed result is wrapped as CompletedExceptionally before it is stored, while the
        // direct path below passes the original object unchanged.
        Object object2 = (throwable == null) ? object : new CompletedExceptionally(throwable, false);
        AbstractObservable dispatcher = this.dispatcher;
        // When the dispatcher reports true for this context, the result is parked in state with
        // resumeMode 0 and the task is handed to executeOn to run later.
        if (dispatcher.isStandalone(context)) {
            this.state = object2;
            this.resumeMode = 0;
            dispatcher.executeOn(context, this);
            return;
        }
        EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
        // At or above this threshold (the existing comment gives it in hex), the task is queued on
        // the event loop instead of being resumed inline on this stack.
        if (eventLoop.useCount >= 4294967296L) {  // 0x100000000L
            this.state = object2;
            this.resumeMode = 0;
            eventLoop.dispatchUnconfined(this);
            return;
        }
        // Every exit below, including a rethrow from the fatal handler, is matched by
        // decrementUseCount(true).
        eventLoop.incrementUseCount(true);
        try {
            Scheduler2 currentContext = this.getContext();
            // The context elements are installed only around the inner resume and are restored in
            // finally even if the resume throws.
            Object oldValue = ThreadContext.updateThreadContext(currentContext, countOrElement);
            try {
                delegate.resumeWith(object);
                Unit unit = Unit.INSTANCE;
            } finally {
                ThreadContext.restoreThreadContext(currentContext, oldValue);
            }
            boolean flag;
            // Drains unconfined tasks that the resume may have queued, until
            // processUnconfinedEvent returns false.
            do {
                flag = eventLoop.processUnconfinedEvent();
            } while (flag);
        } catch (Throwable throwable2) {
            try {
                handleFatalException(throwable2, null);
            } catch (Throwable throwable3) {
                eventLoop.decrementUseCount(true);
                throw throwable3;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    @Override
    public final Object takeState() {
        // Resets to UNDEFINED so that each stored result is handed out at most once.
        Object object = this.state;
        this.state = ObjectIds.UNDEFINED;
        return object;
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + ObjectIds.getClassSimpleName(this.continuation) + ']';
    }

    // Returns true when the cancellation is stored for a claimed continuation, false when the slot was cleared instead
    public final boolean tryCancel(Throwable th) {
        // Retries from a fresh read whenever a compare-and-set loses because the slot changed
        // under it.
        while (true) {
            Object obj = _reusableCancellableContinuation;
            RemoveAction claimed = ObjectIds.REUSABLE_CLAIMED;
            if (Equality.areEqual(obj, claimed)) {
                AtomicReferenceFieldUpdater refFieldUpdater = STATE_UPDATER;
                boolean stored = false;
                do {
                    if (refFieldUpdater.compareAndSet(this, claimed, th)) {
                        stored = true;
                        break;
                    }
                } while (refFieldUpdater.get(this) == claimed);
                if (stored) {
                    return true;
                }
                continue;
            }
            // A Throwable is already stored, so this cancellation counts as recorded and the slot
            // is left unchanged.
            if (obj instanceof Throwable) {
                return true;
            }
            AtomicReferenceFieldUpdater refFieldUpdater = STATE_UPDATER;
            boolean cleared = true;
            // For null or a stored continuation, the slot is cleared; if another thread changes it
            // first, the outer loop re-reads it.
            while (!refFieldUpdater.compareAndSet(this, obj, null)) {
                if (refFieldUpdater.get(this) != obj) {
                    cleared = false;
                    break;
                }
            }
            if (cleared) {
                return false;
            }
        }
    }

    /**
     * Returns null after marking an empty slot as claimed, meaning the caller has no continuation
     * to reuse. If the slot holds a continuation, it swaps in REUSABLE_CLAIMED and returns that
     * continuation.
     */
    public final CancellableContinuationImpl<T> claimReusableContinuation() {
        while (true) {
            Object obj = _reusableCancellableContinuation;
            RemoveAction claimed = ObjectIds.REUSABLE_CLAIMED;
            if (obj == null) {
                _reusableCancellableContinuation = claimed;
                return null;
            } else if (obj instanceof CancellableContinuationImpl) {
                AtomicReferenceFieldUpdater refFieldUpdater = STATE_UPDATER;
                int i;
                while (true) {
                    if (refFieldUpdater.compareAndSet(this, obj, claimed)) {
                        i = 1;
                        break;
                    }
                    if (refFieldUpdater.get(this) != obj) {
                        i = 0;
                        break;
                    }
                }
                if (i != 0) {
                    return (CancellableContinuationImpl<T>) obj;
                }
            } else if (obj != claimed && !(obj instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + obj).toString());
            }
        }
    }

    /**
     * Returns null once the claimed marker is replaced by the given continuation. If the slot
     * instead holds a Throwable, it clears the slot and returns that cause.
     */
    public final Throwable claimReusableWith(CancellableContinuation<?> continuation) {
        Object obj;
        int i;
        while (true) {
            obj = _reusableCancellableContinuation;
            RemoveAction claimed = ObjectIds.REUSABLE_CLAIMED;
            i = 0;
            if (obj != claimed) {
                break;
            }
            AtomicReferenceFieldUpdater refFieldUpdater = STATE_UPDATER;
            do {
                if (refFieldUpdater.compareAndSet(this, claimed, continuation)) {
                    i = 1;
                    break;
                }
            } while (refFieldUpdater.get(this) == claimed);
            if (i != 0) {
                return null;
            }
        }
        // After the claimed case, only a stored cancellation cause is a legal state.
        if (!(obj instanceof Throwable)) {
            throw new IllegalStateException(("Inconsistent state " + obj).toString());
        }
        AtomicReferenceFieldUpdater refFieldUpdater = STATE_UPDATER;
        do {
            if (refFieldUpdater.compareAndSet(this, obj, null)) {
                i = 1;
                break;
            }
        } while (refFieldUpdater.get(this) == obj);
        // If another thread replaces the Throwable before it is cleared, this throws
        // IllegalArgumentException instead of returning.
        if (i == 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return (Throwable) obj;
    }

    public final void releaseClaimedContinuation() {
        Object obj = _reusableCancellableContinuation;
        // Does nothing unless the slot currently holds a continuation; the marker, a Throwable or
        // null are left alone.
        CancellableContinuationImpl<?> claimed = obj instanceof CancellableContinuationImpl ? (CancellableContinuationImpl<?>) obj : null;
        if (claimed != null) {
            claimed.releaseClaimedContinuation();
        }
    }
}
