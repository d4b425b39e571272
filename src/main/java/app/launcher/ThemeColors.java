package app.launcher;

import android.content.Context;
import android.util.TypedValue;

/** Colours that the current theme gives to colour attributes. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour of the theme attribute attr in context's theme. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** resolveColor under the calendar dialog's name. */
    public static int resolve(Context context, int attr) {
        return resolveColor(context, attr);
    }
}
