package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import common.ComponentKey;
import kotlin.jvm.functions.Function0;

/**
 * An icon pack as seen by the icon loader: icons for app components and for items, drawn from
 * the pack or from the app's own icon. Implemented by IconPackProvider.
 */
public interface FallbackIconProvider {
    /**
     * The pack's icon for the component; {@code defaultIcon} gives the app's own icon when the
     * pack has to draw from it. Null when the pack gives no icon.
     */
    Drawable loadIcon(Context context, ComponentKey componentKey, Function0<? extends Drawable> defaultIcon, int iconDpi);

    /** The pack's icon for an item, drawn from {@code fallbackIcon} when needed; may be null. */
    Drawable loadFallbackIcon(Context context, ItemRequest key, Drawable fallbackIcon, int iconDpi);

    boolean supportsFolders();

    /** The icon drawn from the app's own icon that {@code defaultIcon} gives; may be null. */
    Drawable getDefaultIcon(Function0 defaultIcon);

    /** Whether the pack has an icon for folders. */
    boolean hasFolder();

    /** Whether the pack gives an icon for the item. */
    boolean supportsItem(ItemInfo itemInfo);
}
