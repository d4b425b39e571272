/*
 * Sets stable insets on a WindowInsets.Builder through one static call; noOp does nothing.
 */
package app.launcher;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void noOp() {}
}
