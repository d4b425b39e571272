/*
 * Drawable that fills one solid circle centred in its bounds. Its radius is recomputed from the
 * bounds width on each bounds change, and its alpha and color filter cannot be changed.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {
    public final Paint paint;
    public float centerX;
    public float centerY;
    public float radius;
    public final float relativeRadius;
    public static final Companion Companion;

    static {
        Companion = new Companion();
    }

    public CircleDrawable(int color, float relativeRadius) {
        super();
        this.relativeRadius = relativeRadius;
        // Flag 3 combines Paint.ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2), giving smooth
        // edges.
        this.paint = new Paint(3);
        this.paint.setColor(color);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float width = ((float)bounds.width());
        this.centerX = bounds.exactCenterX();
        this.centerY = bounds.exactCenterY();
        // relativeRadius is the diameter as a fraction of the width, so 0.5 on bounds 100 pixels
        // wide gives a radius of 25.
        this.radius = this.relativeRadius / 2f * width;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
    }

    @Override
    public final int getAlpha() {
        return 255;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the pixels outside the circle stay transparent.
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    public static final class Companion {
    }
}
