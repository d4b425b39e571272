/*
 * Static helpers that forward each call unchanged to the same-named method of the given
 * ViewGroup.MarginLayoutParams, with no extra logic. No helper checks its argument, so a null
 * instance throws NullPointerException on the forwarded call.
 */
package app.launcher;

import android.view.ViewGroup;

public final class MarginLayoutParamsKt {
    public static void setMarginStart(ViewGroup.MarginLayoutParams instance, int value) {
        instance.setMarginStart(value);
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams instance) {
        return instance.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams instance) {
        return instance.getMarginEnd();
    }

    public static int getLayoutDirection(ViewGroup.MarginLayoutParams instance) {
        return instance.getLayoutDirection();
    }

    public static void setLayoutDirection(ViewGroup.MarginLayoutParams instance, int value) {
        instance.setLayoutDirection(value);
    }

    public static boolean isMarginRelative(ViewGroup.MarginLayoutParams instance) {
        return instance.isMarginRelative();
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams instance, int value) {
        instance.setMarginEnd(value);
    }

    /**
     * The value is passed straight through as the layout direction used to resolve the start and
     * end margins.
     */
    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams instance, int value) {
        instance.resolveLayoutDirection(value);
    }
}
