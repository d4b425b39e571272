/*
 * Lifecycle observer that ignores each delivered value and asks the wrapped Refreshable to
 * refresh.
 */
package app.launcher;

import androidx.lifecycle.Observer;

public final class ChangeForwarder implements Observer {
    public final Refreshable target;

    public ChangeForwarder(Refreshable refreshable) {
        this.target = refreshable;
    }

    @Override
    public final void onChanged(Object obj) {
        this.target.refresh();
    }
}
