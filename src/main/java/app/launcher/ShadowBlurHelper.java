package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

/**
 * Draws an icon with a soft synthetic shadow: a blurred copy of its alpha, slightly below it,
 * under the icon itself.
 */
public final class ShadowBlurHelper {
    private static final float BLUR_FACTOR = 1.5f / 48;
    private static final int SHADOW_ALPHA = 61;

    public final BlurMaskFilter blurFilter;
    private final float shadowOffset;
    private final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ShadowBlurHelper(int iconSize) {
        float radius = Math.max(1f, iconSize * BLUR_FACTOR);
        this.blurFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        this.shadowOffset = radius / 2;
    }

    /**
     * Redraws the canvas (which holds {@code icon}'s bitmap) as the shadow of {@code icon} blurred
     * with {@code filter}, then {@code icon} on top.
     */
    public void blur(Bitmap icon, BlurMaskFilter filter, Canvas canvas) {
        blurPaint.setMaskFilter(filter);
        int[] offset = new int[2];
        Bitmap shadow = icon.extractAlpha(blurPaint, offset);

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawPaint.setColor(Color.BLACK);
        drawPaint.setAlpha(SHADOW_ALPHA);
        canvas.drawBitmap(shadow, offset[0], offset[1] + shadowOffset, drawPaint);
        drawPaint.setAlpha(255);
        canvas.drawBitmap(icon, 0, 0, null);
        shadow.recycle();
    }
}
