/*
 * Static font helpers: preload does nothing, and defaultFont returns a family's first font.
 */
package app.launcher;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontHelper {

    public static void preload() {
    }

    public static Font defaultFont(FontFamily fontFamily) {
        return fontFamily.getFont(0);
    }
}
