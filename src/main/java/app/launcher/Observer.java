package app.launcher;

/** An observer of a value: an ObservableToggle's observers list, a CachedDataSource's observers. */
public interface Observer<T> {
    /** Told the value that a CachedDataSource stored. */
    void onChanged(T value);
}
