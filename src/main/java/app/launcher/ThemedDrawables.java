package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads the drawables that home tiles draw over the wallpaper, in the style (theme) of the given
 * context.
 */
public final class ThemedDrawables {
    public static final Loader Companion = new Loader();

    public static final class Loader {
        public static Drawable loadDrawable(Loader loader, int resId, Context style) {
            return AppCompatResources.getDrawable(style, resId);
        }
    }
}
