/*
 * Installs one personal app and one work-profile app, starts HomeActivity with the
 * LaunchingLauncherApps shadow and opens the all-apps list with Ctrl+A. Both labels must then
 * appear in the window. It then turns quiet mode on and off for the returned work UserHandle
 * through ProfileManager.syncQuietMode, reading each state back from UserManager after settle.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.UserHandle;
import android.os.UserManager;
import android.view.KeyEvent;
import app.launcher.ProfileManager;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.Start;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The work profile job: with a managed profile present, its apps join all apps beside the personal ones, and the
 * profile toggle (ProfileManager.syncQuietMode) requests quiet mode for the profile and lifts it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class WorkProfileJobTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void workAppsShowAndTheToggleSwitchesTheProfile() throws Exception {
        Start.installApps("Alpha");
        UserHandle work = Start.installWorkApps("Slack");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // The key event goes straight to onKeyDown, with META_CTRL_ON set, rather than through the
        // window's dispatch. This Ctrl+A is what brings up the list holding both labels.
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON));
        settle();
        assertTrue(Start.labels(activity.getWindow().getDecorView()).containsAll(List.of("Alpha", "Slack")));

        ProfileManager profiles = KoinJavaComponent.get(ProfileManager.class);
        UserManager users = activity.getSystemService(UserManager.class);
        // The call must report success before the state is read back.
        assertTrue(toggle(profiles, true));
        settle();
        assertTrue(users.isQuietModeEnabled(work));

        assertTrue(toggle(profiles, false));
        settle();
        assertFalse(users.isQuietModeEnabled(work));
    }

    private static boolean toggle(ProfileManager profiles, boolean quiet) throws InterruptedException {
        // runBlocking lets Java call the suspend function, passing its continuation. The Boolean
        // result is unboxed to the return value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> profiles.syncQuietMode(quiet, continuation));
    }
}
