/*
 * Callbacks for taking part in nested scrolling, each carrying a type argument that tells which
 * kind of input drives the scroll.
 */
package app.launcher;

import android.view.View;

public interface NestedScrollCallbacks {
    /**
     * Implementations write the distances they take into consumed before the target scrolls.
     */
    void onNestedPreScroll(View target, int deltaX, int deltaY, int[] consumed, int type);
    void onNestedScroll(View target, int deltaX, int deltaY, int unconsumedX, int unconsumedY, int type);
    boolean onStartNestedScroll(View child, View target, int axes, int type);
    void onNestedScrollAccepted(View child, View target, int axes, int type);
    void onStopNestedScroll(View target, int type);
}
