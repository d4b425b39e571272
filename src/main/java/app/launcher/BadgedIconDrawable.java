/*
 * Draws an icon with a smaller second drawable laid over its bottom-right corner, and passes alpha
 * and colour filter changes to both, so the pair fades and tints as one.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon with a badge (the app's icon) in its bottom right corner, the badge sized at
 * {@code badgeScale} of the icon.
 */
public final class BadgedIconDrawable extends Drawable {
    public final Drawable icon;
    public final BitmapInfo badge;
    public final float badgeScale;

    public BadgedIconDrawable(Drawable icon, BitmapInfo badge, float badgeScale) {
        this.icon = icon;
        this.badge = badge;
        this.badgeScale = badgeScale;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        icon.setBounds(bounds);
        // Sizes are truncated to whole pixels: with bounds 0..96 and badgeScale 0.4, w = h = 38,
        // so the badge covers 58..96 on both axes.
        int w = (int) (bounds.width() * badgeScale);
        int h = (int) (bounds.height() * badgeScale);
        badge.setBounds(bounds.right - w, bounds.bottom - h, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        // The badge is drawn second, so it lies on top of the icon.
        icon.draw(canvas);
        badge.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the icon's alone; the badge only scales with the bounds.
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
        badge.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
        badge.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
