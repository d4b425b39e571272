package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * A drawable shown in place of an icon; icons of this kind are drawn as they are, without the
 * background and scaling given to other non-adaptive icons.
 */
public abstract class PlaceholderDrawable extends Drawable {
}
