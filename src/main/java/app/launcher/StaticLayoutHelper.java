/*
 * Applies a text alignment to a StaticLayout builder, delegating directly to setAlignment.
 */
package app.launcher;

import android.text.Layout;
import android.text.StaticLayout;

public final class StaticLayoutHelper {
    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }
}
