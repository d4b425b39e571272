/*
 * A launcher item that shows a given drawable, or one loaded from a resource, as its icon and runs
 * an optional click callback. The icon is wrapped with theme-derived colors, offered to the icon
 * pack's fallback provider when one exists, and then themed by the icon manager. Constructor flag
 * bits override single arguments, and three resulting fields drive shouldCacheIcon, isValid and
 * isPersistable.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;

public class ShortcutIconItem extends ItemInfo {
    public final Drawable drawable;
    public final Function4<ShortcutIconItem, View, Item, Bundle, Unit> onClickListener;
    public final boolean selectable;
    public final boolean pinned;
    public final boolean clickable;

    /**
     * The colors come from the primaryColorThinAgainstWhite theme attribute and the white color
     * resource, resolved against the given context on each call.
     */
    public static Supplier wrapIcon(Drawable drawable, Context context) {
        return new Supplier(
                drawable,
                new FgBgColors(DimenResolver.resolveAttr(context, R.attr.primaryColorThinAgainstWhite), PermissionCompat.getColor(context, R.color.white))
        );
    }

    @Override
    public Drawable loadIcon(Context context) {
        Drawable drawable = this.drawable;
        if (drawable == null) {
            return null;
        }

        FallbackIconProvider fallbackIconProvider = iconPackManager.getFallbackProvider();
        IconCacheProvider iconCache = iconManager;
        Drawable icon;
        // When a fallback provider exists, the icon manager is loaded first. The provider receives
        // a lazy wrapper, and if it returns null the plain wrapped drawable is used, so icon is
        // never null here.
        if (fallbackIconProvider != null) {
            iconCache.ensureLoaded();
            Drawable fallbackIcon = fallbackIconProvider.getDefaultIcon(new Function0() {
                @Override
                public final Object invoke() {
                    return wrapIcon(drawable, context);
                }
            });
            if (fallbackIcon == null) {
                fallbackIcon = wrapIcon(drawable, context);
            }
            icon = fallbackIcon;
        } else {
            icon = wrapIcon(drawable, context);
        }

        return iconCache.getIconThemer().applyTheme(icon, itemKey.cached, false);
    }

    public ShortcutIconItem() {
        super(null, null, null, null, 0, null, null);
        throw null;
    }

    public ShortcutIconItem(ProfileKey profileKey, int labelRes, String label, int iconRes, Drawable drawable, Function4 quintFunction, int componentInfoType, boolean selectable, boolean pinned, PackageUser packageUser, int flags) {

        // Each flag bit overrides one argument: 0x200 forces a "dralalio.launcher" PackageUser for
        // the profile's user, 0x40 zeroes the component type, 0x4 takes the label from a string
        // resource (0x2 makes that resource id 0).
        super(
                ((flags & 0x200) != 0) ? new PackageUser("dralalio.launcher", profileKey.userManager.getUserId()) : packageUser,
                new RemovalEvent(((flags & 0x40) != 0) ? 0 : componentInfoType, 6),
                ((flags & 0x4) != 0) ? profileKey.context.getString(((flags & 0x2) != 0) ? 0 : labelRes) : label,
                "#",
                -1,
                new LabelWrapper(((flags & 0x4) != 0) ? profileKey.context.getString(((flags & 0x2) != 0) ? 0 : labelRes) : label),
                profileKey
        );

        // Flag 0x10 loads the drawable from iconRes, or from resource 0 when 0x8 is set, instead
        // of using the argument. Flag 0x20 drops the click callback. Flags 0x80 and 0x100 force
        // selectable and pinned to false.
        Drawable actualDrawable = ((flags & 0x10) != 0) ? PermissionCompat.IconLoader.getDrawable(profileKey.context, ((flags & 0x8) != 0) ? 0 : iconRes) : drawable;
        this.drawable = actualDrawable;

        this.onClickListener = ((flags & 0x20) != 0) ? null : quintFunction;

        this.selectable = ((flags & 0x80) != 0) ? false : selectable;
        this.pinned = ((flags & 0x100) != 0) ? false : pinned;
        // clickable is always true, so shouldCacheIcon always reports true.
        this.clickable = true;
    }

    @Override
    public final boolean shouldCacheIcon() {
        return this.clickable;
    }

    @Override
    public Object resolveItem(Client client, ResolveCallback resolveCallback) {
        return null;
    }

    @Override
    public boolean isValid() {
        // Validity follows pinned, so an item built with flag 0x100 is never valid.
        return this.pinned;
    }

    @Override
    public boolean isPersistable() {
        // Persistability follows selectable, which flag 0x80 clears.
        return this.selectable;
    }

    @Override
    public void startItem(ClickEvent event, View view, Item item, Bundle bundle) {
        // Without a callback, including one removed by flag 0x20, a click does nothing.
        Function4<ShortcutIconItem, View, Item, Bundle, Unit> quintFunction = onClickListener;
        if (quintFunction != null) {
            quintFunction.invoke(this, view, item, bundle);
        }
    }
}
