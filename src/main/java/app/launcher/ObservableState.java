/*
 * Observable that gives PrimarySource inputs priority 2 and any other source priority 3, and
 * pushes each new state to its listeners.
 */
package app.launcher;

import java.util.ArrayList;

public class ObservableState extends BaseObservable {
    public int pendingCount;

    public ObservableState(Source source) {
        super(source);
        if (source instanceof PrimarySource) {
            priority = 2;
        } else {
            priority = 3;
        }
    }

    @Override
    public final void dispatchState(int state) {
        // Guards against re-entry; dispatching is reset once all listeners have been notified.
        if (dispatching) {
            // A nested call from a listener returns here before touching state, so that value is
            // not recorded.
            return;
        }
        dispatching = true;
        this.state = state;
        for (StateListener listener : (ArrayList<StateListener>) this.listeners) {
            listener.onStateChanged(this);
        }
        dispatching = false;
    }
}
