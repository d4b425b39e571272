package app.launcher;

/** Told when an observable's state changes (ObservableState). */
public interface StateListener {
    void onStateChanged(Object source);
}
