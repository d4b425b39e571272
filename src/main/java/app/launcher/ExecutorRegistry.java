package app.launcher;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The registry of the background pool that DelegatingExecutor hands each task to. */
public final class ExecutorRegistry {
    private static final ExecutorRegistry INSTANCE = new ExecutorRegistry();
    public final Pool pool = new Pool(Executors.newCachedThreadPool());

    public static ExecutorRegistry getInstance() {
        return INSTANCE;
    }

    /** A pool and the executor that runs its tasks. */
    public static final class Pool {
        public final Executor executor;

        public Pool(Executor executor) {
            this.executor = executor;
        }
    }
}
