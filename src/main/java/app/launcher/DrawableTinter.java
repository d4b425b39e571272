/*
 * Static helper that hands a drawable and a colour to DrawableCompat.setTint. The private
 * constructor keeps it from being instantiated.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints a drawable with one colour. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
