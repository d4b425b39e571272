/*
 * Robolectric test of the floating button's long-press menu on HomeActivity with two installed
 * apps. A long press on the large button opens a sheet with the button's rows, the "Tap action"
 * row opens an app picker, and choosing an app makes it first in the FavoritesRepository's tap
 * feed. After Escape, a second long press opens the app's own sheet, whose icon row with "Enable"
 * writes the icon type preference.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import app.launcher.FavoritesRepository;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import java.util.List;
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
 * The floating button's menu: a long press on the large FAB opens the options sheet with the button's rows; "Tap
 * action" puts a tapped app first in the button's tap feed, and the sheet then opens for that app, whose icon row
 * turns the launcher's icon on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class FabMenuJobTest {

    /**
     * Koin's context is global, so it is stopped to let the next test start a new container.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void tapActionSetsTheButtonsAppAndIconRowStoresTheLaunchersIcon() throws Exception {
        Start.installApps("Alpha", "Bravo");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        // performLongClick returns true only when a long-click listener handled it, so this also
        // proves the button has one.
        assertTrue(activity.findViewById(R.id.large_fab).performLongClick());
        settle();
        List<String> sheet = labels(root);
        // The label list is the failure message, so a missing row shows what the sheet held
        // instead.
        assertTrue(sheet.toString(), sheet.containsAll(List.of("Floating button", "Tap action", "Swipe up action", "Use the launcher's icon")));
        Start.row(root, "Tap action").performClick();
        settle();
        Start.row(root, "Bravo").performClick();
        settle();
        FavoritesRepository lists = KoinJavaComponent.get(FavoritesRepository.class);
        // Index 0 is the first item of the button's feed, which the chosen app must now occupy.
        assertEquals("Bravo", lists.fabItems().items.get(0).getLabel());

        // Escape closes the open sheet so the next long press starts from the home page.
        activity.onKeyDown(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
        settle();
        assertTrue(activity.findViewById(R.id.large_fab).performLongClick());
        settle();
        sheet = labels(root);
        // Seeing "Bravo" without "Floating button" shows the second sheet belongs to the chosen
        // app, not the button's own menu.
        assertTrue(sheet.toString(), sheet.contains("Bravo") && !sheet.contains("Floating button"));
        Start.tap(root, "Use the launcher's icon");
        settle();
        Start.tap(root, "Enable");
        settle();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        // The default of 1 means the check fails if the key was never written; 2 is the value the
        // Enable tap must have stored.
        assertEquals(2, preferences.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1));
    }
}
