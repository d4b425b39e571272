package app.launcher;

import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * Loads and draws the icons of launcher items: activity icons, shortcut icons and badged icons,
 * each drawn into a bitmap of the launcher's icon size.
 */
public interface IconProvider {
    IconBitmap loadActivityIcon(LauncherActivityInfo info, FallbackIconProvider fallbackProvider, IconSource iconSource, boolean defaultIcon);

    Drawable withBadge(Drawable icon, PackageUserKey packageUserKey, String componentName, AppInfoLookup appLookup);

    BitmapInfo createBitmapInfo(Drawable icon, UserHandle user, boolean includeIconMask);

    IconBitmap wrapBitmap(Drawable icon, UserHandle user, boolean applyScale, boolean includeIconMask);

    Bitmap loadBitmap(Drawable dotIcon, ItemRequest request, IconSource iconSource, FallbackIconProvider fallbackProvider, AppInfoLookup appLookup, boolean applyScaling);

    IconSource toIconSource(IconSpec request);

    Drawable loadShortcutDrawable(Intent.ShortcutIconResource iconRes);
}
