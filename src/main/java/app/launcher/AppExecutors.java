package app.launcher;

import java.util.concurrent.Executor;

/** The app's executors; diskIO runs the work that reads or writes storage. */
public final class AppExecutors implements ExecutorProvider {
    public final Executor diskIO;

    public AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }
}
