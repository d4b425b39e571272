/*
 * Holds a boolean value with an optional single change listener and a thread-safe observer list.
 */
package app.launcher;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableToggle {
    /**
     * Copy-on-write lets observers be added or removed while the list is being iterated, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    public boolean value = false;
    public Consumer2<Boolean> changeListener;

    public abstract void onValueChanged();

    public final void setValue(boolean value) {
        this.value = value;
        // Copying to a local means that clearing the field between the null check and the call
        // cannot cause a NullPointerException; the listener fires even when the value is
        // unchanged.
        Consumer2<Boolean> listener = this.changeListener;
        if (listener != null) {
            listener.accept(value);
        }
    }
}
