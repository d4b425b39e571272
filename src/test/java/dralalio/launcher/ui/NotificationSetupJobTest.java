package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import dralalio.launcher.Start;
import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationListenerService;

/**
 * Notification setup: the notification access sheet (the home widget options' media player switch, from the glance's
 * long press, opens it without access), whose Enable (past the restricted-setting check of a sideloaded app) opens the system's listener screen; once
 * the user has given access there and the system has not bound the listener, the launcher rebinds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class NotificationSetupJobTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theAccessSheetOpensTheListenerSettingsAndAGrantedListenerIsRebound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher was installed from a file (the package installer), not from an app store.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.packageinstaller", "com.android.packageinstaller");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.settle();
        View root = activity.getWindow().getDecorView();
        // The glance's long press opens the home widget options; without access their media player switch asks for it.
        activity.findViewById(R.id.clock).performLongClick();
        Start.settle();
        Start.tap(root, "Media player");
        Start.settle();
        Start.tap(root, "Enable");
        Start.settle();
        // A launcher not installed from an app store asks to allow the restricted setting first.
        Start.tap(root, "Continue");
        Start.settle();
        Intent asked = shadowOf(app).getNextStartedActivity();
        while (asked != null && !Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS.equals(asked.getAction())) {
            asked = shadowOf(app).getNextStartedActivity();
        }
        ComponentName listener = new ComponentName(app, NotificationListener.class);
        assertEquals(listener.flattenToString(), asked.getStringExtra(Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME));

        // The user gives access; the system does not bind the listener.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        app.getContentResolver().notifyChange(Settings.Secure.getUriFor("enabled_notification_listeners"), null);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        }
        assertEquals(1, ShadowNotificationListenerService.getRebindRequestCount());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(listener));
    }
}
