/*
 * Robolectric tests of HomeActivity as the launcher's main screen, driven through real views, key
 * events and the objects held in Koin. Tests install fake apps with Start.installApps, add
 * favourites through FavoritesRepository's feed, switch pages through HomeScreen, and read back
 * labels with a depth-first view walk. Launches are checked on the next started intent, which must
 * name the app's MainActivity. The restart test closes the database and stops Koin before calling
 * the application's onCreate again, and every test stops Koin afterwards so the next one starts
 * fresh.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Process;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.FavoritesRepository;
import app.launcher.HomeFragment;
import app.launcher.HomeScreen;
import app.launcher.ItemInfo;
import app.launcher.PageType;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.settings.SettingsActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home screen job: the home page shows the favourites, and a swipe up lists the installed apps with their first
 * letters on the alphabet scrollbar; a tap on an app on either page, or a favourite's number key then Tab, sends its
 * launch intent; an app installed after the start joins the list; the home button and HomeActivity's keys change pages;
 * the favourites outlive a restart; the floating button shows its icon and a tap offers to set it up (its long press:
 * FabMenuJobTest). The manifest declares HomeActivity as a launcher app and as the home app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class HomeScreenJobTest {

    // Koin is global to the JVM while Robolectric makes a new application for each test.
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void launcherIsListedAmongTheAppsAndOfferedAsHome() {
        // Both categories must resolve to exactly one activity, HomeActivity; list equality fails
        // on any extra or missing entry.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String category : List.of(Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_HOME)) {
            List<String> found = new ArrayList<>();
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(category), 0)) {
                found.add(info.activityInfo.name);
            }
            assertEquals(List.of(HomeActivity.class.getName()), found);
        }
    }

    @Test
    public void favouritesOutliveARestart() throws Exception {
        Start.installApps("Alpha", "Bravo");
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        FavoritesRepository favorites = KoinJavaComponent.get(FavoritesRepository.class);
        // The snapshot holds every installed app, and only Bravo is added to the favourites feed.
        for (ItemInfo app : favorites.getSnapshot().items) {
            if (app.getLabel().equals("Bravo")) favorites.feed().addItem(app);
        }
        settle();
        // The process ends and starts again on the same files.
        first.pause().stop().destroy();
        Database database = KoinJavaComponent.get(Database.class);
        // The database is closed and Koin stopped so that onCreate can start a new container over
        // the same files, as a fresh process would.
        database.close();
        GlobalContext.INSTANCE.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        List<String> labels = new ArrayList<>();
        collectLabels(again.getWindow().getDecorView(), labels);
        // Bravo is the last label because favourites come after any cards, and Alpha being absent
        // shows only the chosen favourite was kept.
        assertEquals("Bravo", labels.get(labels.size() - 1));
        assertFalse(labels.contains("Alpha"));
    }

    @Test
    public void fabShowsItsIconAndTapOffersSetUp() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        FloatingActionButton fab = activity.findViewById(R.id.large_fab);
        // A non-null drawable shows the button has an icon even before it is set up.
        assertNotNull(fab.getDrawable());
        fab.performClick();
        settle();
        // The button is not set up yet: the home page offers to set it up, and the offer opens the settings.
        View setUp = findText(activity.getWindow().getDecorView(), activity.getText(R.string.fab_setup_button));
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getText(R.string.fab_setup_title)));
        setUp.performClick();
        settle();
        // The tap on the offer must start SettingsActivity, compared by class name.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsFavouritesAndAllAppsWithLettersAndTapsAndKeysLaunchApps() throws Exception {
        Start.installApps("Alpha", "Bravo", "Charlie");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        HomeScreen homeScreen = KoinJavaComponent.get(HomeScreen.class);
        FavoritesRepository favorites = KoinJavaComponent.get(FavoritesRepository.class);
        // The outer loop over labels fixes the feed order as Bravo then Charlie whatever order the
        // snapshot lists them in.
        for (String label : List.of("Bravo", "Charlie")) {
            for (ItemInfo app : favorites.getSnapshot().items) {
                if (app.getLabel().toString().equals(label)) favorites.feed().addItem(app);
            }
        }
        settle();
        View root = activity.getWindow().getDecorView();
        List<String> labels = new ArrayList<>();
        collectLabels(root, labels);
        // The favourites come last, after the cards (such as the update prompt) above them.
        assertEquals(List.of("Bravo", "Charlie"), labels.subList(labels.size() - 2, labels.size()));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The favourites are the last two children, so getChildCount() - 2 is Bravo's row,
        // assuming one child view per row.
        list.getChildAt(list.getChildCount() - 2).performClick();
        settle();
        assertEquals("com.example.bravo", launchedPackage());
        // Key 2 picks the second favourite, Tab starts it.
        activity.onKeyDown(KeyEvent.KEYCODE_2, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        activity.onKeyDown(KeyEvent.KEYCODE_TAB, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TAB));
        settle();
        assertEquals("com.example.charlie", launchedPackage());

        // onSwipeUp on the current page switches to the all-apps list, which the next checks read.
        HomeFragment home = homeScreen.getCurrentPage();
        home.onSwipeUp();
        settle();
        labels.clear();
        collectLabels(root, labels);
        // Exact equality shows the all-apps page holds only the three apps, in alphabetical order.
        assertEquals(List.of("Alpha", "Bravo", "Charlie"), labels);
        ScrollbarView scrollbar = activity.findViewById(R.id.scroll_view);
        // The scrollbar letters follow the first letters of the listed apps: Alpha, Bravo, Charlie
        // give A, B, C.
        assertEquals(List.of("A", "B", "C"), scrollbar.getLetters());

        // On the all-apps list index 0 is Alpha, so child 2 is Charlie's row.
        list.getChildAt(2).performClick();
        settle();
        assertEquals("com.example.charlie", launchedPackage());
    }

    @Test
    public void homeButtonAndKeysChangePages() throws Exception {
        Start.installApps("Alpha");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The window is given focus before keys are sent to the activity.
        controller.windowFocusChanged(true);
        HomeActivity activity = controller.get();
        settle();
        HomeScreen homeScreen = KoinJavaComponent.get(HomeScreen.class);

        // onKeyDown returns true only when the activity handled the key; Ctrl+A opens the all-apps
        // page.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, ctrl(KeyEvent.KEYCODE_A)));
        settle();
        assertEquals(PageType.ALL, homeScreen.getScreenState());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // newIntent delivers the home intent to the running activity, as the home button does,
        // which brings it back to the home page.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        settle();
        assertEquals(PageType.HOME, homeScreen.getScreenState());

        homeScreen.getCurrentPage().onSwipeUp();
        settle();
        // Escape on the all-apps page returns to the home page.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
        settle();
        assertEquals(PageType.HOME, homeScreen.getScreenState());

        // Ctrl+S starts settings at once, so the started intent is read without settling first.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_S, ctrl(KeyEvent.KEYCODE_S)));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appInstalledAfterStartJoinsAllApps() throws Exception {
        Start.installApps("Alpha", "Bravo");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // The system installs Charlie and tells the launcher through LauncherApps' callbacks.
        Start.installApps("Charlie");
        // ShadowLauncherApps keeps its registered callbacks in a private static field, read by
        // reflection so the test can notify them itself.
        List<Pair<LauncherApps.Callback, Handler>> callbacks =
                ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "callbacks");
        for (Pair<LauncherApps.Callback, Handler> callback : callbacks) {
            // Every registered callback is told about the new package for the current user, as the
            // system would after an install.
            callback.first.onPackageAdded("com.example.charlie", Process.myUserHandle());
        }
        settle();
        HomeScreen homeScreen = KoinJavaComponent.get(HomeScreen.class);
        homeScreen.getCurrentPage().onSwipeUp();
        settle();
        List<String> labels = new ArrayList<>();
        collectLabels(activity.getWindow().getDecorView(), labels);
        assertEquals(List.of("Alpha", "Bravo", "Charlie"), labels);
    }

    /** The package of the next started activity, which must be a MAIN/LAUNCHER intent to the app's activity. */
    private static String launchedPackage() {
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        ComponentName component = launch.getComponent();
        // The component must be the package name plus ".MainActivity", for example
        // "com.example.bravo.MainActivity".
        assertEquals(component.getPackageName() + ".MainActivity", component.getClassName());
        return component.getPackageName();
    }

    private static KeyEvent ctrl(int keyCode) {
        // Down and event times are 0, the repeat count is 0, and META_CTRL_ON marks the Control
        // key as held.
        return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_CTRL_ON);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose trimmed text equals
     * the given text, or null when none matches.
     */
    private static View findText(View view, CharSequence text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text.toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectLabels(View view, List<String> out) {
        // Labels are collected in pre-order, skipping empty texts and any EditText even when it
        // holds text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && !(view instanceof android.widget.EditText)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectLabels(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
