package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A page or button icon. It wraps a mutated copy of the drawable, so tinting or resizing it never
 * changes the shared resource drawable used elsewhere.
 */
public class DrawableIcon extends DrawableWrapper implements LauncherIcon {
    /** Filled behind the drawable; 0 (transparent) draws nothing. */
    private final int backgroundColor;
    /** Side of the centred square the drawable takes, as a fraction of the bounds width. */
    private final float scale;

    public DrawableIcon(Context context, int resId) {
        this(AppCompatResources.getDrawable(context, resId));
    }

    public DrawableIcon(Drawable drawable) {
        super(drawable.mutate());
        this.backgroundColor = 0;
        this.scale = 1f;
    }

    /**
     * The drawable tinted with the foreground colour, centred at {@code scale} of the icon's width
     * over the background colour.
     */
    public DrawableIcon(Drawable drawable, FgBgColors colors, float scale) {
        super(drawable.mutate());
        this.backgroundColor = colors.backgroundColor;
        this.scale = scale;
        getDrawable().setTint(colors.foregroundColor);
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundColor != 0) {
            canvas.save();
            canvas.clipRect(getBounds());
            canvas.drawColor(backgroundColor);
            canvas.restore();
        }
        super.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (scale == 1f) {
            super.onBoundsChange(bounds);
            return;
        }
        float halfSize = scale / 2f * bounds.width();
        float centerX = bounds.exactCenterX();
        float centerY = bounds.exactCenterY();
        getDrawable().setBounds((int) (centerX - halfSize), (int) (centerY - halfSize),
                (int) (centerX + halfSize), (int) (centerY + halfSize));
    }
}
