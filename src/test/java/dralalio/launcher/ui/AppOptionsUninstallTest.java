/*
 * Checks three rows of Bravo's options sheet, each of which must start exactly one activity. The
 * tap helper opens the sheet anew for every row and pulls the started intent from Robolectric's
 * record of started activities. The test expects Start.installApps to give Bravo the package
 * com.example.bravo.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.Start;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * App options, fourth job: the options sheet's Uninstall sends the system's delete request for the app's package,
 * App info opens the system's app details screen of it and Store page its page in the store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class AppOptionsUninstallTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void uninstallAppInfoAndStorePageSendTheirRequestsForTheApp() throws Exception {
        Start.installApps("Alpha", "Bravo");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // Ctrl+A brings up the all-apps page; the helper keeps using the same activity for all
        // three taps.
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON));
        settle();

        // A delete request names the package through a "package:" URI, whose scheme-specific part
        // is the package name.
        Intent uninstall = tap(activity, "Bravo", "Uninstall");
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package", uninstall.getData().getScheme());
        assertEquals("com.example.bravo", uninstall.getData().getSchemeSpecificPart());

        // App info uses the same package URI, checked whole here.
        Intent details = tap(activity, "Bravo", "App info");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.bravo", details.getDataString());

        assertEquals("market://details?id=com.example.bravo", tap(activity, "Bravo", "Store page").getDataString());
    }

    /** Long-presses the app's row, taps the sheet's row and gives the one activity that this started. */
    private static Intent tap(HomeActivity activity, String app, String option) throws Exception {
        View root = activity.getWindow().getDecorView();
        Start.row(root, app).performLongClick();
        settle();
        Start.row(root, option).performClick();
        settle();
        // getNextStartedActivity takes the intent off the record, so the null that follows proves
        // only one activity started and leaves the record empty for the next tap.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return started;
    }
}
