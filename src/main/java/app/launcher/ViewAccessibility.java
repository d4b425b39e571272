/*
 * Marks a view as an accessibility heading; noOp does nothing.
 */
package app.launcher;

import android.view.View;

public final class ViewAccessibility {
    public static void setHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void noOp() {}
}
