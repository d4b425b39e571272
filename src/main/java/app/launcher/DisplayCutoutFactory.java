/*
 * Static helper that builds an Android DisplayCutout from a safe-insets rectangle and a list of
 * bounding rectangles.
 */
package app.launcher;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public final class DisplayCutoutFactory {
    public static DisplayCutout create(Rect rect, List list) {
        return new DisplayCutout(rect, list);
    }
}
