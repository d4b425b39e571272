/*
 * Coordinates a captured thread with a Job through one atomic state: 0 while waiting, 1 once
 * resumed, 2 while invoke interrupts the thread, 3 after that. awaitResume registers this as the
 * job's completion handler; resume moves 0 to 1 and disposes that handle; invoke, run on
 * completion, moves 0 through 2 to 3 and interrupts the thread. Whichever of resume and invoke
 * wins the compare-and-set from 0 decides the outcome, and any state outside 0 to 3 raises
 * IllegalStateException.
 */
package app.launcher;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.DisposableHandle;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class StateMachineContinuation implements Transformer {
    private volatile int _state;
    public static final AtomicIntegerFieldUpdater STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(StateMachineContinuation.class, "_state");

    public final Job dispatcher;
    public DisposableHandle handle;
    public final Thread thread;

    public StateMachineContinuation(Job context) {
        this.dispatcher = context;
        this._state = 0;
        // invoke interrupts this constructing thread, not the thread that calls invoke.
        this.thread = Thread.currentThread();
    }

    public static void throwIllegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    public final void awaitResume() {
        // The handle is kept so that resume can dispose the registration once it wins.
        this.handle = this.dispatcher.invokeOnCompletion(true, true, this);
        int i;
        while (true) {
            i = this._state;
            if (i == 0) {
                if (!STATE_UPDATER.compareAndSet(this, i, 0)) continue;
                return;
            }
            if (i != 2 && i != 3) {
                throwIllegalState(i);
                throw null;
            }
            return;
        }
    }

    public final void resume() {
        while (true) {
            int i = this._state;
            if (i == 0) {
                if (STATE_UPDATER.compareAndSet(this, i, 1)) {
                    DisposableHandle handleIfActive = this.handle;
                    if (handleIfActive != null) {
                        handleIfActive.dispose();
                        return;
                    }
                    return;
                }
                continue;
            } else {
                // State 2 means invoke is between its interrupt and storing 3, so the loop spins
                // until 3; Thread.interrupted then clears the calling thread's pending interrupt
                // flag.
                if (i != 2) {
                    if (i == 3) {
                        Thread.interrupted();
                        return;
                    } else {
                        throwIllegalState(i);
                        throw null;
                    }
                }
                continue;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        while (true) {
            int i = this._state;
            if (i == 0) {
                if (!STATE_UPDATER.compareAndSet(this, i, 2)) continue;
                this.thread.interrupt();
                this._state = 3;
            } else if (i != 1 && i != 2 && i != 3) {
                throwIllegalState(i);
                throw null;
            }
            return Unit.INSTANCE;
        }
    }
}
