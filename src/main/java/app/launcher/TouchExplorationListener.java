/*
 * Forwards AccessibilityManager touch-exploration changes to the search host by setting the
 * accessibility importance of its view.
 */
package app.launcher;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationCallback delegate;

    public TouchExplorationListener(TouchExplorationCallback callback) {
        this.delegate = callback;
    }

    /**
     * Equality and hash follow the wrapped callback, so a new wrapper around the same callback
     * matches one that is already registered.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TouchExplorationListener) && this.delegate.equals(((TouchExplorationListener) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        // Assumes the delegate is a SearchFieldCallback. Nothing happens if its search field is
        // null or has a non-zero input type. Otherwise importance becomes 2 when exploration is on
        // and 1 when it is off.
        TextView textView = ((SearchFieldCallback) this.delegate).host.searchField;
        if (textView != null) {
            int i = 1;
            if (!(textView.getInputType() != 0)) {
                if (z) {
                    i = 2;
                }
                WeakHashMap<View, ViewState> viewStates = ViewInfo.viewStates;
                ViewInfo.importanceSetter.setImportance(((SearchFieldCallback) this.delegate).host.hostView, i);
            }
        }
    }
}
