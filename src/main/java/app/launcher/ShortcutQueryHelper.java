/*
 * Static helper that restricts a launcher shortcut query to one package.
 */
package app.launcher;

import android.content.pm.LauncherApps;

public final class ShortcutQueryHelper {

    public static void setPackageName(LauncherApps.ShortcutQuery query, String packageName) {
        query.setPackage(packageName);
    }
}
