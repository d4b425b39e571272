package app.launcher;

import java.util.ArrayList;

/**
 * An observable state over a source: its listeners, its priority and the state it last dispatched
 * (ObservableState).
 */
public abstract class BaseObservable {
    public final Source source;
    public final ArrayList<StateListener> listeners = new ArrayList<>();
    public int priority;
    public int state;
    public boolean dispatching;

    protected BaseObservable(Source source) {
        this.source = source;
    }

    public abstract void dispatchState(int state);
}
