/*
 * Wraps an installed app's ApplicationInfo as a launcher item keyed by package name and user and
 * titled from the app's label. loadDrawable builds its badged icon on demand, asking the fallback
 * icon provider first and otherwise using the app's own icon.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public final class AppInfoItem extends LauncherItem {
    public final ApplicationInfo appInfo;
    public final PackageManager packageManager;

    public AppInfoItem(ApplicationInfo appInfo, PackageManager packageManager,
                        UserHandle user,
                       Profiles.ProfileKey profile) {
        // The key combines the package name with the user, and the title comes from the app label
        // loaded through packageManager.
        super(new PackageUser(appInfo.packageName, user), PrepareFactory.toTitle(appInfo.loadLabel(packageManager)), profile);
        this.appInfo = appInfo;
        this.packageManager = packageManager;
    }

    @Override
    public final Drawable loadDrawable(Context context) {
        FallbackIconProvider fallbackIconProvider = IconPackManager.getFallbackProvider();
        IconCache cache = this.iconCache;

        Drawable iconEntry = null;

        if (fallbackIconProvider != null) {
            // Wraps the loading of the app's own icon as a zero-argument function that is handed
            // to the provider.
            final class IconSupplier extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    return appInfo.loadIcon(packageManager);
                }

                public IconSupplier() {
                    super(0);
                }
            }
            IconSupplier iconProvider = new IconSupplier();

            // beginLoad is called on the cache only on this path, before the provider is asked.
            cache.beginLoad();
            iconEntry = fallbackIconProvider.load(iconProvider);
        }

        // itemKey carries the user whose badge is applied below.
        PackageUser pUser = itemKey;

        // An icon from the provider is badged as is; the app's own icon follows the shape mask setting.
        if (iconEntry != null) {
            return cache.getIconFactory().createBadgedIcon(iconEntry, pUser.user, false);
        }
        else {
            // Reached when there is no provider or it returned null; the icon is then loaded
            // straight from the package manager.
            return cache.getIconFactory().createBadgedIcon(appInfo.loadIcon(packageManager), pUser.user, IconShapeManager.isShapeMaskEnabled());
        }
    }
}
