/*
 * Pairs an owner with a key, and on removeListener drops that key from the owner's listener
 * collection; the handle argument is not consulted.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicInteger;

public final class ListenerRemover implements Listener {
    public final Object owner;
    public final Object key;

    public ListenerRemover() {
        this.owner = new AtomicInteger();
        this.key = new AtomicInteger();
    }

    public ListenerRemover(ListenerOwner text, ListenerKey context) {
        this.owner = text;
        this.key = context;
    }
    @Override public final void removeListener(EventHandle handle) {
        ListenerOwner text = (ListenerOwner) this.owner;
        ListenerKey context = (ListenerKey) this.key;
        // The owner's lock serializes this removal with any other code that locks on it.
        synchronized (text.lock) {
            text.listeners.remove(context);
        }
    }
}
