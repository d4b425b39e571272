package app.launcher;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** A drawable drawn at a fixed opacity (0 to 1). */
public final class AlphaDrawable extends DrawableWrapper {
    public AlphaDrawable(Drawable drawable, float alpha) {
        super(drawable.mutate());
        setAlpha(Math.round(alpha * 255));
    }
}
