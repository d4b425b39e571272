/*
 * Builds ShortcutIconItems from a context and profile key. create$default fills in defaults for
 * any argument whose mask bit is set before calling the item constructor.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconBuilder {
    public final Context context;
    public final ShortcutSource.ProfileKey iconProvider;

    public IconBuilder(Context context, ShortcutSource.ProfileKey profileKey) {
        this.context = context;
        this.iconProvider = profileKey;
    }

    // Bits of mask mark the arguments to replace with their defaults.
    public static ShortcutIconItem create$default(IconBuilder iconBuilder, int titleRes, String title, int iconRes, Drawable drawable, ItemListener listener, int mask) {
        if ((mask & 1) != 0) {
            titleRes = 0;
        }
        // Bit 2 loads the title from resources by titleRes. With mask 3 (bits 1 and 2), titleRes
        // is already 0 here, so getString receives 0.
        String resolvedTitle = (mask & 2) != 0 ? iconBuilder.context.getString(titleRes) : title;
        if ((mask & 4) != 0) {
            iconRes = 0;
        }
        Drawable icon;
        // Bit 8 loads the icon from iconRes via ColorResolver; for example, mask 0x18 loads the
        // icon and also drops the listener.
        if ((mask & 8) != 0) {
            Context context = iconBuilder.context;
            Object lock = ColorResolver.lock;
            icon = ColorResolver.IconLoader.loadDrawable(context, iconRes);
        } else {
            icon = drawable;
        }
        ItemListener resolvedListener = (mask & 0x10) != 0 ? null : listener;
        return new ShortcutIconItem(iconBuilder.iconProvider, titleRes, resolvedTitle, iconRes, icon, resolvedListener, 0, false, false, null, 512);
    }
}
