package app.launcher;

/** An observer as it was added to a CachedDataSource, by which it is removed again. */
public interface ObserverHandle<T> extends Observer<T> {
}
