/*
 * Robolectric tests that drive the icon pack choice from start to end: each test installs apps
 * (and sometimes a pack) through Start, starts HomeActivity with start(), then either opens the
 * pack picker by launching IconPackController.applyIconsToApps on the controller's own coroutine
 * scope or sends an apply intent to ApplyIconPackActivity. Each test then samples the centre pixel
 * of an app icon in the all-apps view. The field running holds the current HomeActivity controller
 * so restart() can rebuild it on the same stored state, which is how the tests check that the
 * choice survives. Koin's global context is stopped after each test so the next one can start it
 * afresh.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.openAllApps;
import static dralalio.launcher.Start.iconCentre;
import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import app.launcher.IconPackController;
import dralalio.launcher.Start;
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The icon pack jobs: the pack picked in the icon pack picker (IconPackController.applyIconsToApps, the look settings'
 * row) or the one an icon pack app asks to apply (ApplyIconPackActivity, its apply intent) redraws the apps with the
 * pack's icons, and the choice outlives a restart; the dots pack is pro's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class IconPackJobTest {

    /**
     * The HomeActivity controller last built by start() or restart(); restart() needs it to
     * rebuild the same activity, and the third test reads its live activity once
     * ApplyIconPackActivity has finished.
     */
    private ActivityController<HomeActivity> running;

    @After
    public void stopKoin() {
        // Stops the global Koin context that every KoinJavaComponent lookup here goes through, so
        // the next test can start it afresh.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aPackPickedInThePickerDrawsTheAppsAndOutlivesARestart() throws Exception {
        Start.installApps("Alpha");
        Start.installIconPack("Pack", "Alpha");
        HomeActivity home = start();
        View root = openPicker(home);
        // The picker lists the None choice next to the installed pack; the labels go into the
        // message so a failure shows what did appear.
        assertTrue(labels(root).toString(), labels(root).containsAll(List.of("None", "Pack")));
        Start.tap(root, "Pack");
        settle();
        // The tap already made the choice; back only leaves the picker before the icons are
        // sampled.
        home.onBackPressed();
        settle();
        // The test expects the pack's icon for Alpha to read black at its centre; the same check
        // on the restarted activity shows the choice was stored, not just held in memory.
        assertEquals(Color.BLACK, iconCentre(openAllApps(home)));
        assertEquals(Color.BLACK, iconCentre(openAllApps(restart())));
    }

    @Test
    public void theDotsPackStaysUnappliedWithoutPro() throws Exception {
        Start.installApps("Alpha");
        HomeActivity home = start();
        // The app's own icon colour, sampled before any pack is touched, is the baseline the last
        // assertion compares against.
        int own = iconCentre(openAllApps(home));
        View root = openPicker(home);
        Start.tap(root, "Dots icon pack");
        settle();
        // Without pro, tapping the dots pack must not offer an Apply button.
        assertFalse(labels(root).toString(), labels(root).contains("Apply"));
        home.onBackPressed();
        // Two back presses here against one in the first test, since the tap on the dots pack
        // leaves one more layer open before the picker.
        home.onBackPressed();
        settle();
        assertEquals(own, iconCentre(openAllApps(home)));
    }

    /** Opens the icon pack picker as the look settings' Icon pack row does. */
    private static View openPicker(HomeActivity home) throws InterruptedException {
        IconPackController controller = KoinJavaComponent.get(IconPackController.class);
        // Launches applyIconsToApps on the controller's scope as the settings row does, without
        // blocking; settle() then lets the coroutine run until the picker shows, and the whole
        // window is returned so the picker's labels can be found in it.
        BuildersKt.launch(controller.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> controller.applyIconsToApps(home.getHomeScreen(), continuation));
        settle();
        return home.getWindow().getDecorView();
    }

    @Test
    public void aPackAppliedByItsAppDrawsTheAppsAndOutlivesARestart() throws Exception {
        Start.installApps("Alpha");
        Start.installIconPack("Pack", "Alpha");
        start();
        // The apply request names the pack only by its package name, which the test expects to
        // match the pack installed as "Pack".
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), ApplyIconPackActivity.class)
                .putExtra("packageName", "com.example.pack");
        ApplyIconPackActivity activity = Robolectric.buildActivity(ApplyIconPackActivity.class, apply).setup().get();
        settle();
        Start.tap(activity.getWindow().getDecorView(), "Okay");
        settle();
        // Okay must finish the apply activity once the pack is set.
        assertTrue(activity.isFinishing());
        // running.get() is the home started before the apply activity; its drawer must show the
        // pack without a restart.
        assertEquals(Color.BLACK, iconCentre(openAllApps(running.get())));
        assertEquals(Color.BLACK, iconCentre(openAllApps(restart())));
    }

    private HomeActivity start() throws InterruptedException {
        // setup() runs create, start and resume; settle() then lets queued work finish before the
        // activity is used.
        running = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return running.get();
    }

    private HomeActivity restart() throws InterruptedException {
        // Start.restart returns a new controller, stored back in running so a later restart() acts
        // on this one.
        running = Start.restart(running);
        return running.get();
    }
}
