package app.launcher;

/** Hands out the app's executors (CachedDataSource's executorProvider). */
public interface ExecutorProvider {
}
