/*
 * Fills the drawable's bounds as a rectangle with one anti-aliased paint. draw hands off to
 * drawShape, so a subclass can override drawShape to change or clip what is filled, while setAlpha
 * and setColorFilter still apply through the shared paint.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws its ShapeModel over the drawable's bounds (drawShape), which a subclass may clip.
 */
public class ShapeModelDrawable extends Drawable {
    public final ShapeModel shapeModel;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeModelDrawable(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
    }

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas);
    }

    public void drawShape(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // Invalidating asks the host to redraw, so the new alpha shows without waiting for another
        // draw.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
