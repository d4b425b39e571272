/*
 * Declares the operations a launcher needs over installed activities and app shortcuts: listing
 * and resolving them, launching them, loading shortcut icons and settings intents, enabling
 * shortcuts, and refreshing. Changes are pushed out through two callback types, each receiving the
 * set of PackageUser entries affected. Package changes also carry a PackageUpdateType.
 */
package app.launcher;

import android.content.IntentSender;
import android.content.pm.LauncherApps.ShortcutQuery;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import common.ComponentKey;

public interface AppInfoLookup {
    public Drawable getShortcutIcon(ShortcutInfo shortcutInfo, int density);

    /**
     * Installs the callback that receives the PackageUser set whose shortcuts changed.
     */
    public void setHost(ShortcutChangeCallback callback);

    public ArrayList getShortcuts();

    public Collection<LauncherActivityInfo> getActivityList(PackageUserKey key);

    public Collection<LauncherActivityInfo> getAllActivities();

    public void startActivity(ComponentKey key, Rect sourceBounds, Bundle options);

    public ArrayList getPinned();

    public IntentSender getAppInfoIntent(LauncherActivityInfo info);

    /**
     * Adds a listener for package updates; each onUpdate delivers the affected packages together
     * with the kind of change.
     */
    public void addPackageChangeCallback(PackageChangeCallback callback);

    public ArrayList getShortcutsForPackage(String packageName, UserHandle user);

    public void startShortcut(PackageUserKey key, String shortcutId, Rect sourceBounds, Bundle options);

    public ShortcutConfig getShortcutConfig(UserHandle user, String packageName, String id);

    public LauncherActivityInfo resolveActivity(ComponentKey key);

    public void setEnabled(PackageUserKey key, String id, boolean enabled);

    public boolean canAccess();

    public ArrayList getAllShortcuts();

    /**
     * Runs a LauncherApps.ShortcutQuery and returns the matching shortcuts as an untyped
     * collection.
     */
    public Collection queryShortcuts(ShortcutQuery query);

    public void startPackageShortcut(String packageName, String shortcutId, Rect sourceBounds, Bundle options, UserHandle user);

    public ArrayList getShortcutsForUser(UserHandle user);

    public void refresh();

    public static interface ShortcutChangeCallback {
        public void onChanged(Set<PackageUser> packages);
    }

    public static interface PackageChangeCallback {
        public void onUpdate(Set<PackageUser> packages, PackageUpdateType type);
    }

    /**
     * Separates an insert-or-update from three distinct removal kinds, so a PackageChangeCallback
     * can react to each removal reason differently.
     */
    public static enum PackageUpdateType {
        UPSERT,
        REMOVE_DISABLE,
        REMOVE_HIDE,
        REMOVE_DELETE;

    }
}
