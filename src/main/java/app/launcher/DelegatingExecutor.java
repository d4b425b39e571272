/*
 * Forwards every submitted Runnable to the pool executor held by the ExecutorRegistry singleton.
 */
package app.launcher;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public DelegatingExecutor() {

    }

    @Override
    public void execute(Runnable who) {
        // The registry is looked up on each call rather than once.
        ExecutorRegistry.getInstance().pool.executor.execute(who);
    }
}
