/*
 * Groups a font's name, path and alias, fixed at construction, with a typeface field that starts
 * null until assigned.
 */
package app.launcher;

import android.graphics.Typeface;

public final class FontSpec {
    public Typeface typeface;
    public final String fontName;
    public final String fontPath;
    public final String fontAlias;

    public FontSpec(String name, String path, String alias) {
        fontName = name;
        fontPath = path;
        fontAlias = alias;
    }
}
