/*
 * Shares one process-wide thread pool, created when the class loads, and declares empty base types
 * plus a callback that receives a Result.
 */
package app.launcher;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutor implements Closeable {
    public static final ExecutorService executor;

    static {
        // A cached pool creates threads on demand and reuses idle ones rather than keeping a fixed
        // count.
        executor = Executors.newCachedThreadPool();
    }

    public interface Marker {
    }

    public abstract static class Base {
    }

    public abstract static class Result {
    }

    public abstract static class Value {
    }

    public interface Callback {
        void onResult(Result result);
    }
}
