package dralalio.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

/**
 * Test helper: Robolectric's LauncherApps has no startMainActivity; this one sends the launch intent the
 * system sends for it (MAIN/LAUNCHER to the component, in a new task), so the test sees it as a started activity.
 */
@Implements(LauncherApps.class)
public class LaunchingLauncherApps extends ShadowLauncherApps {

    @Implementation
    protected void startMainActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setSourceBounds(sourceBounds);
        RuntimeEnvironment.getApplication().startActivity(intent, opts);
    }
}
