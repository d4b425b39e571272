/*
 * Builds the executor pair used for blocking work. A cached thread pool, whose threads come from a
 * factory labeled "Firebase Blocking", is wrapped with a scheduled executor read from
 * ExecutorsRegistrar into one ExecutorHolder.
 */
package app.launcher;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BlockingExecutorProvider implements Provider {
    @Override
    public Object get() {
        final LazyComponent<ScheduledExecutorService> registeredExecutor = ExecutorsRegistrar.RUFhn871Yf1Lwly;
        final NamedThreadFactory threadFactory = new NamedThreadFactory("Firebase Blocking", 11, null);
        // Each call to get creates a new cached pool, which grows and shrinks its thread count
        // with demand.
        final ExecutorService cachedThreadPool = Executors.newCachedThreadPool(threadFactory);
        final ScheduledExecutorService scheduledExecutorService = ExecutorsRegistrar.XPwLnnfyOdbr94.get();
        return new ExecutorHolder(cachedThreadPool, scheduledExecutorService);
    }
}
