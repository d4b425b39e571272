/*
 * Maps a source image view's rectangle onto a target view: both visible rects are moved into the
 * target's coordinate space, the source rect is widened along one axis to the target's aspect
 * ratio, and the scale between them is returned. The get and computeRects entry points repackage
 * that result as a Kotlin Triple.
 */
package app.launcher;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

public final class ViewRectUtils {
    /** computeRectTransform's thumbnail rect, window rect and scale, in the form the wallpaper views take. */
    public static kotlin.Triple<RectF, RectF, Float> get(ImageView view, ImageView targetView) {
        ValueTriple rects = computeRectTransform(view, targetView);
        return new kotlin.Triple<>((RectF) rects.first, (RectF) rects.second, (Float) rects.third);
    }

    public static kotlin.Triple<RectF, RectF, Float> computeRects(ImageView view, ImageView targetView) {
        return get(view, targetView);
    }

    // Grows the view's rect to the target's aspect ratio and returns it with the target rect and the scale.
    public static final ValueTriple computeRectTransform(ImageView view, ImageView targetView) {
        Rect viewBounds = new Rect();
        Rect targetBounds = new Rect();
        Point origin = new Point();
        view.getGlobalVisibleRect(viewBounds);
        targetView.getGlobalVisibleRect(targetBounds, origin);
        // Subtracting the target's global origin puts the target at its own local coordinates and
        // the source relative to it.
        viewBounds.offset(-origin.x, -origin.y);
        targetBounds.offset(-origin.x, -origin.y);
        RectF viewRect = new RectF(viewBounds);
        RectF targetRect = new RectF(targetBounds);
        float scale;
        // Example: source 100x100, target 200x100: ratio 2 beats 1, scale is 1, offset (200-100)/2
        // = 50, so the source grows to 200 wide.
        if (targetRect.width() / targetRect.height() > viewRect.width() / viewRect.height()) {
            float divisor = 2;
            scale = viewRect.height() / targetRect.height();
            int offset = (int)((targetRect.width() * scale - viewRect.width()) / divisor);
            viewRect.left -= (float)offset;
            viewRect.right += (float)offset;
        } else {
            float divisor = 2;
            scale = viewRect.width() / targetRect.width();
            int offset = (int)((targetRect.height() * scale - viewRect.height()) / divisor);
            viewRect.top -= (float)offset;
            viewRect.bottom += (float)offset;
        }

        return new ValueTriple<>(viewRect, targetRect, scale);
    }
}
