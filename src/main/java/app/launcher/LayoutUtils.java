package app.launcher;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Layout facts about the device's language.
 */
public final class LayoutUtils {
    /** Whether the default locale is written right to left. */
    public static final boolean isRtl =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private LayoutUtils() {
    }
}
