/*
 * Holds a callback Runnable, a HashMap of extras and a copy-on-write list of RegistryEntry
 * listeners, which can be iterated while entries change; the constructor sets up all three.
 */
package app.launcher;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final Runnable callback;
    public final HashMap extras;
    public final CopyOnWriteArrayList<RegistryEntry> listeners;

    public static final class EmptyMarker {
    }

    public ListenerRegistry(Runnable runnable) {
        this.callback = runnable;
        this.listeners = new CopyOnWriteArrayList<>();
        this.extras = new HashMap();
    }
}
