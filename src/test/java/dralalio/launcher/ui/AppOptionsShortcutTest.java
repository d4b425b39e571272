/*
 * Pins a shortcut through AddItemActivity with the platform's confirm-pin intent, then builds the
 * home activity, where the pinned shortcut shows among the favourites, and drives its options
 * sheet. The check at the end reads the home page's labels.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.LauncherApps;
import android.view.View;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.PinRequests;
import dralalio.launcher.Start;
import dralalio.launcher.shortcut.AddItemActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The options sheet of a pinned shortcut among the home favourites: Add to app list (ShortcutListJob through
 * ShortcutController) marks it shown in the app list and, once confirmed, takes it out of the favourites.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class AppOptionsShortcutTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void addToAppListTakesThePinnedShortcutOutOfTheFavouritesOnceConfirmed() throws Exception {
        Start.installApps("Alpha", "Bravo");
        // The pin request from PinRequests stands for Alpha's Compose shortcut, written in the
        // "app:shortcut" form that Start.addShortcuts also takes.
        Intent pin = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, PinRequests.shortcut("Alpha:Compose"));
        ActivityController<AddItemActivity> add = Robolectric.buildActivity(AddItemActivity.class, pin).setup();
        // The positive button accepts the pin; the add activity is then destroyed before the home
        // activity is built.
        add.get().findViewById(dralalio.launcher.R.id.button_positive).performClick();
        settle();
        add.pause().stop().destroy();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        assertTrue(Start.row(root, "Compose").performLongClick());
        settle();
        Start.tap(root, "Add to app list");
        settle();
        // Add to app list first asks whether to drop the favourite too; the shortcut leaves the
        // home page only once Sure is tapped.
        assertTrue(Start.labels(root).contains("Also remove Compose from favorites?"));
        Start.tap(root, "Sure");
        settle();
        assertFalse(Start.labels(root).contains("Compose"));
    }
}
