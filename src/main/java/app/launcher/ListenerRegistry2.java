/*
 * Holds a volatile static instance and a listener set; getListeners wraps that set in a read-only
 * view, which still reflects later changes to it.
 */
package app.launcher;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry2 {

    public static volatile ListenerRegistry2 instance;
    public final HashSet listeners = new HashSet<>();

    public final Set<RegistryListener> getListeners() {
        synchronized (this.listeners) {
            Set<RegistryListener> firstState = Collections.unmodifiableSet(this.listeners);
            return firstState;
        }
    }
}
