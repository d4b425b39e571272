/*
 * Gives Robolectric's LauncherApps shadow three launch methods, each building the intent the
 * system sends, adding FLAG_ACTIVITY_NEW_TASK because the application context starts it, and
 * passing the caller's source bounds and options on, so the launches appear among the
 * application's started activities.
 */
package dralalio.launcher;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;
import android.net.Uri;
import android.provider.Settings;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import java.util.List;

/**
 * Test helper: Robolectric's LauncherApps has no startMainActivity, startShortcut and startAppDetailsActivity; this
 * one sends the intents the system sends for them (MAIN/LAUNCHER to the component; the shortcut's own intent; the
 * settings' app details screen for the package), in a new task, so the test sees them as started activities.
 */
@Implements(LauncherApps.class)
public class LaunchingLauncherApps extends ShadowLauncherApps {

    @Implementation
    protected void startMainActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        // MAIN with the LAUNCHER category, addressed to the exact component; the user argument is
        // not used.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setSourceBounds(sourceBounds);
        RuntimeEnvironment.getApplication().startActivity(intent, opts);
    }

    @Implementation
    protected void startAppDetailsActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        // The app details screen finds the app by a package URI, for example
        // package:com.example.alpha, built from the component's package alone.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", component.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setSourceBounds(sourceBounds);
        RuntimeEnvironment.getApplication().startActivity(intent, opts);
    }

    @Implementation
    protected void startShortcut(String packageName, String shortcutId, Rect sourceBounds, Bundle opts, UserHandle user) {
        // The shadow's private static list, the one addDynamicShortcut fills, so only shortcuts
        // added that way can be started.
        List<ShortcutInfo> shortcuts = ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "shortcuts");
        for (ShortcutInfo info : shortcuts) {
            if (info.getPackage().equals(packageName) && info.getId().equals(shortcutId)) {
                // A copy, so the flag and bounds do not change the intent that getIntent returned.
                Intent intent = new Intent(info.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setSourceBounds(sourceBounds);
                RuntimeEnvironment.getApplication().startActivity(intent, opts);
                return;
            }
        }
        // Reached only when no stored shortcut matches both package and id.
        throw new ActivityNotFoundException("No shortcut " + shortcutId + " of " + packageName);
    }
}
