package app.launcher;

import java.util.List;

/** Tells each of a CachedDataSource's observers, as listed when the value changed, its current value. */
public final class ObserverNotifier implements Runnable {
    public final List<Observer> observers;
    public final CachedDataSource source;

    public ObserverNotifier(List<Observer> observers, CachedDataSource source) {
        this.observers = observers;
        this.source = source;
    }

    @Override
    public void run() {
        for (Observer observer : observers) {
            observer.onChanged(source.value);
        }
    }
}
