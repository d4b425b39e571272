/*
 * Drives the favourites flow of the home activity under Robolectric through key events and clicks,
 * and reads the outcome from the shown text of the window. Each test builds its own HomeActivity
 * and calls Start.settle after every action before reading the window. The first test checks the
 * home page's labels and also the FavoritesRepository taken from Koin, so the removal is seen in
 * the repository and not only in the rows. The second types a command key by key and looks for the
 * page it opens.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import app.launcher.FavoritesRepository;
import dralalio.launcher.LaunchingLauncherApps;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The favourites from the options sheet: "Add to favorites" on an all-apps row puts the app among the home page's
 * favourites (and opens the favourites edit page); on a favourite the sheet offers "Edit favorites", whose page takes
 * a tapped favourite out again. The deep-link check runs from its secret command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class AppOptionsFavoritesTest {

    /**
     * Koin's context is global, so it is stopped after every test; otherwise the next test's
     * activity would meet the one this test left behind.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void addedFromTheSheetShowsOnTheHomePageAndRemovedLeavesIt() throws Exception {
        Start.installApps("Alpha", "Bravo");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        // Ctrl+A, sent straight to onKeyDown with META_CTRL_ON, brings up the all-apps page, whose
        // rows include Bravo's.
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON));
        settle();
        assertTrue(Start.row(root, "Bravo").performLongClick());
        settle();
        Start.row(root, "Add to favorites").performClick();
        settle();
        // Add to favorites leaves the favourites edit page open; Escape closes it so the home
        // page's labels can be read.
        back(activity);
        List<String> home = labels(root);
        // The favourite just added must be the home page's last label; Alpha, never added, must
        // not show there.
        assertEquals(home.toString(), "Bravo", home.get(home.size() - 1));
        assertFalse(home.contains("Alpha"));

        // Bravo is a favourite now, so its sheet on the home page offers Edit favorites in place
        // of Add to favorites.
        assertTrue(Start.row(root, "Bravo").performLongClick());
        settle();
        Start.row(root, "Edit favorites").performClick();
        settle();
        // On the edit page a tap on a favourite takes it out.
        Start.row(root, "Bravo").performClick();
        settle();
        back(activity);
        home = labels(root);
        assertFalse(home.toString(), home.contains("Bravo"));
        // Bravo was the only favourite, so the repository's feed snapshot must be empty once it is
        // removed.
        FavoritesRepository favorites = KoinJavaComponent.get(FavoritesRepository.class);
        assertTrue(favorites.feed().getSnapshot().isEmpty());
    }

    /** The deep-link check ("/checklinks"): without the platform's domain verification service it reports no user state. */
    @Test
    public void checkLinksShowsTheDeepLinksCheck() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle();
        // Each character becomes a key code: '/' gives KEYCODE_SLASH, '\n' gives KEYCODE_ENTER and
        // a letter such as 'c' gives keyCodeFromString("KEYCODE_C"). A down and an up event go out
        // for every key, and the main looper is idled after each so every key is handled before
        // the next one arrives.
        for (char c : "/checklinks\n".toCharArray()) {
            int code = c == '/' ? KeyEvent.KEYCODE_SLASH : c == '\n' ? KeyEvent.KEYCODE_ENTER
                    : KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(c));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            ShadowLooper.idleMainLooper();
        }
        settle();
        List<String> shown = labels(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Deep links check", "UserState is null")));
    }

    /**
     * Sends Escape as a key down only, then settles, to close the page or sheet that is open.
     */
    private static void back(HomeActivity activity) throws InterruptedException {
        activity.onKeyDown(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
        settle();
    }
}
