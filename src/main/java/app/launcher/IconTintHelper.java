/*
 * Provides a static helper that sets an Icon's tint blending mode.
 */
package app.launcher;

import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

public final class IconTintHelper {
    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }
}
