/*
 * Static pass-throughs to the ViewGroup transition-group and nested-scroll accessors.
 */
package app.launcher;

import android.view.ViewGroup;

public final class ViewGroupHelper {
    public static void setTransitionGroup(ViewGroup viewGroup, boolean isTransitionGroup) {
        viewGroup.setTransitionGroup(isTransitionGroup);
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    /**
     * Returns the axes bit mask that the view group reports, unchanged.
     */
    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }
}
