/*
 * Pairs a result listener with the executor that delivers results to it. detach clears the
 * listener under a lock, so results dispatched afterwards are dropped.
 */
package app.launcher;

import java.util.concurrent.Executor;

public final class ListenerHolder implements ListenerEntry
{
    public final Object lock = new Object();
    public final Executor executor;
    public ResultListener listener;

    public ListenerHolder(Executor executor,
                          ResultListener listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void detach()
    {
        synchronized(lock)
        {
            listener = null;
        }
    }

    @Override
    public final void dispatch(AsyncResult param)
    {
        synchronized(lock)
        {
            // The lock covers only this check. If detach runs just after the check, this result is
            // still queued on the executor, and DispatchTask receives this holder rather than the
            // listener.
            if(listener == null) return;
        }
        executor.execute(new DispatchTask(this, param));
    }
}
