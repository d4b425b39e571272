package app.launcher;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the home screen's shared dimensions (the spacer above the drawer's lists and the room left
 * for expanded sheets) and tells the registered layout listeners when they change.
 */
public final class DimensionsManager {

    /**
     * Callbacks for screens and dialogs that lay themselves out from these dimensions. Every
     * callback has an empty default, so a listener overrides only the ones it needs.
     */
    public interface LayoutListener {
        /** Called when the listener is registered with the manager. */
        default void onAttached(DimensionsManager dimensionsManager) {
        }

        /** Called when the listener is registered with the manager, after onAttached. */
        default void onScrollBound(DimensionsManager dimensionsManager) {
        }

        /** Called once the dimensions have been laid out for the first time. */
        default void onLayoutReady() {
        }

        /** Called after the dimensions have changed. */
        default void onLayoutChanged() {
        }

        /** Called when the listener is registered after the dimensions are already laid out. */
        default void onShown() {
        }
    }

    public final CopyOnWriteArrayList<LayoutListener> listeners = new CopyOnWriteArrayList<>();
    public int drawerSize;
    public boolean laidOut;

    /**
     * Height of the spacer that keeps the top of the drawer's lists clear of the search bar.
     */
    public int getDrawerSize() {
        return drawerSize;
    }

    /**
     * Height a sheet may take when fully expanded: the root view's height less the top inset, and
     * never negative.
     */
    public int computeExpandedHeight(int rootHeight, int topInset) {
        return Math.max(0, rootHeight - topInset);
    }

    /**
     * Registers the listener once; registering it again leaves a single entry.
     */
    public void setLayoutListener(LayoutListener listener) {
        if (listeners.addIfAbsent(listener)) {
            notifyAttached(listener);
        }
    }

    public void addLayoutListener(LayoutListener listener) {
        setLayoutListener(listener);
    }

    public void removeLayoutListener(LayoutListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the new drawer spacer height. The first update reports the layout as ready, later
     * ones report a change, and only when the height differs.
     */
    public void setDrawerSize(int size) {
        if (laidOut && size == drawerSize) {
            return;
        }
        drawerSize = size;
        boolean first = !laidOut;
        laidOut = true;
        for (LayoutListener listener : listeners) {
            if (first) {
                listener.onLayoutReady();
            } else {
                listener.onLayoutChanged();
            }
        }
    }

    private void notifyAttached(LayoutListener listener) {
        listener.onAttached(this);
        listener.onScrollBound(this);
        if (laidOut) {
            listener.onShown();
        }
    }
}
