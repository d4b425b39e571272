/*
 * Dispatches fragment lifecycle events, one method per event, to two audiences in a fixed order.
 * Each callOnX first passes the same event upward to the callbacks object reached through the host
 * manager's fragment, always with true, and then walks the registered listeners. The boolean
 * argument decides the listener step: with true each listener is only null-checked, and with false
 * the first listener reached raises a NullPointerException. The host manager and the listener list
 * are the only shared state.
 */
package app.launcher;

import androidx.fragment.app.FragmentManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentCallbacks {
    /**
     * Its fragment field selects the upward target; when that field is null, events reach only
     * this object's listeners.
     */
    public final FragmentManager host;
    /**
     * Copy-on-write list: each loop iterates a snapshot, so listeners added or removed during a
     * dispatch are not seen until the next call and cause no ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The manager is fixed for the lifetime of this object.
     */
    public FragmentCallbacks(FragmentManager events) {
        this.host = events;
    }

    /**
     * Pattern for every method below: forward upward, then loop. Example with the host fragment
     * set, z false and two listeners: the upward call runs with true, then the first listener
     * throws and the second is never visited.
     */
    public final void callOnAttach(boolean z) {
        Fragment fragment = this.host.fragment;
        // Upward forwarding happens before any local listener is touched, so an exception from the
        // parent level leaves this level's listeners unvisited.
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnAttach(true);
        }
        // With an empty list the loop body never runs, so z has no effect.
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            // The throw null statement raises a NullPointerException, ending the loop at the first
            // listener whenever z is false.
            if (!z) {
                listener.getClass();
                throw null;
            }
            // getClass() matters only for its side effect: a null element in the list throws a
            // NullPointerException here.
            listener.getClass();
        }
    }

    /**
     * Create event, with the same forward-then-loop shape as callOnAttach.
     */
    public final void callOnCreate(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnCreate(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Low-memory event; same ordering and z rule as callOnAttach.
     */
    public final void callOnLowMemory(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnLowMemory(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Pause event; requires the host's hostInfo to be non-null, since its context is read before
     * forwarding.
     */
    public final void callOnPause(boolean z) {
        FragmentManager debugLogger = this.host;
        HostInfo hostInfo = debugLogger.hostInfo;
        Context context = hostInfo.context;
        Fragment fragment = debugLogger.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnPause(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Start event, dispatched like the others.
     */
    public final void callOnStart(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnStart(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * View-created event, same ordering.
     */
    public final void callOnViewCreated(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnViewCreated(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Activity-created event, same ordering.
     */
    public final void callOnActivityCreated(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnActivityCreated(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Create-view event, same ordering.
     */
    public final void callOnCreateView(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnCreateView(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Destroy event; like pause, it reads hostInfo.context first, so hostInfo must be non-null.
     */
    public final void callOnDestroy(boolean z) {
        FragmentManager debugLogger = this.host;
        HostInfo hostInfo = debugLogger.hostInfo;
        Context context = hostInfo.context;
        Fragment fragment = debugLogger.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnDestroy(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Destroy-view event, same ordering.
     */
    public final void callOnDestroyView(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnDestroyView(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Detach event, same ordering.
     */
    public final void callOnDetach(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnDetach(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Resume event, same ordering.
     */
    public final void callOnResume(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnResume(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Stop event, same ordering.
     */
    public final void callOnStop(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnStop(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Save-state event, last of the dispatchers, same ordering.
     */
    public final void callOnSaveInstanceState(boolean z) {
        Fragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.y0dQ9eLgtmjuxECcW1VnHVq().callbacks.callOnSaveInstanceState(true);
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (!z) {
                listener.getClass();
                throw null;
            }
            listener.getClass();
        }
    }

    /**
     * Has no members, so the loops can do nothing with a listener beyond its null check.
     */
    public static final class Listener {
    }
}
