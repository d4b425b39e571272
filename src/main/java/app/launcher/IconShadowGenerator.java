/*
 * Draws an icon bitmap onto a canvas over a soft two-layer shadow. The constructor derives the
 * blur and the lower shadow's shift from one radius, and applyBlur reuses two shared Paint
 * objects, so it is synchronized to keep parallel calls from changing them mid-draw.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class IconShadowGenerator {
    public final int radius;
    public final BlurMaskFilter blurFilter;
    public final Paint blurPaint;
    public final Paint shadowPaint;

    // Draws two blurred alpha copies of the bitmap as shadows, then the bitmap itself on top.
    public final synchronized void applyBlur(Bitmap bitmap, BlurMaskFilter blurFilter, Canvas canvas) {

        int[] offset = new int[2];

        // The filter passed in, not the field, sets the blur; extractAlpha returns the blurred
        // mask and fills offset with where to draw it.
        blurPaint.setMaskFilter(blurFilter);
        Bitmap shadowBm = bitmap.extractAlpha(blurPaint, offset);

        shadowPaint.setAlpha(30);
        canvas.drawBitmap(shadowBm, (float)offset[0], (float)offset[1], shadowPaint);
        shadowPaint.setAlpha(61);
        // This copy sits radius/48 pixels lower; with radius 96 that is 2 pixels.
        canvas.drawBitmap(shadowBm, (float)offset[0],((float)offset[1] + (float)radius * 0.020833334F), shadowPaint);
        shadowPaint.setAlpha(255);
        canvas.drawBitmap(bitmap, 0f, 0f, shadowPaint);

    }

    public static final  Companion Companion = new Companion();

    public static final class Companion {
    }


    public IconShadowGenerator(int radius) {
        this.radius = radius;

        this.blurPaint = new Paint(3);
        this.shadowPaint = new Paint(3);

        this.blurFilter = new BlurMaskFilter((float)radius  * 0.010416667F, BlurMaskFilter.Blur.NORMAL);
    }
}
