package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Measures how much of an icon's square its visible (non-transparent) pixels fill, and gives the
 * scale that brings icons with large visible content down to the same visual size.
 */
public final class ScaleCalculator {
    /** The share of the square that the visible content may fill at scale 1. */
    private static final float MAX_AREA_FACTOR = 0.6f;
    /** Pixels with a lower alpha count as transparent. */
    private static final int MIN_VISIBLE_ALPHA = 40;

    private final int size;
    private final Bitmap bitmap;
    private final Canvas canvas;
    private final int[] pixels;

    public ScaleCalculator(int iconSize) {
        this.size = Math.max(1, iconSize);
        this.bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(bitmap);
        this.pixels = new int[size * size];
    }

    /**
     * 1 for icons whose visible content fills at most MAX_AREA_FACTOR of the square, less for
     * larger content, so that the content's area comes down to that share.
     */
    public synchronized float getScale(Drawable icon) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        android.graphics.Rect oldBounds = new android.graphics.Rect(icon.getBounds());
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        icon.setBounds(oldBounds);
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);

        int visible = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) >= MIN_VISIBLE_ALPHA) {
                visible++;
            }
        }
        if (visible == 0) {
            return 1f;
        }
        float area = visible / (float) (size * size);
        if (area <= MAX_AREA_FACTOR) {
            return 1f;
        }
        return (float) Math.sqrt(MAX_AREA_FACTOR / area);
    }
}
