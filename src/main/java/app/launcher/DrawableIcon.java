package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A page or button icon. It wraps a mutated copy of the drawable, so tinting or resizing it never
 * changes the shared resource drawable used elsewhere.
 */
public class DrawableIcon extends DrawableWrapper {

    public DrawableIcon(Context context, int resId) {
        this(AppCompatResources.getDrawable(context, resId));
    }

    public DrawableIcon(Drawable drawable) {
        super(drawable.mutate());
    }
}
