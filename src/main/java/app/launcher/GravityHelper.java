/*
 * Static pass-throughs to android.view.Gravity that place a rectangle inside a container or
 * display according to gravity flags and layout direction, writing the result into the caller's
 * Rect.
 */
package app.launcher;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityHelper {
    public static void applyToDisplay(int flag, Rect display, Rect inoutObj, int layoutDirection) {
        Gravity.applyDisplay(flag, display, inoutObj, layoutDirection);
    }

    /**
     * Positions a box of width by height within container and writes its bounds to outRect.
     */
    public static void applyGravity(int flag, int width, int height, Rect container, Rect outRect, int layoutDirection) {
        Gravity.apply(flag, width, height, container, outRect, layoutDirection);
    }

    /**
     * xAdj and yAdj shift the placed box, as in Gravity.apply's offset arguments.
     */
    public static void applyGravityWithSize(int flag, int width, int height, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection) {
        Gravity.apply(flag, width, height, container, xAdj, yAdj, outRect, layoutDirection);
    }
}
