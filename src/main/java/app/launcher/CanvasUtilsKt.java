/*
 * Static helper that removes the given rectangle from a canvas's current clip region.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasUtilsKt {
    public static void clipOut(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
