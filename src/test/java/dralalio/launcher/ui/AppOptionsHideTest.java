/*
 * Runs the hide flow under Robolectric twice, before and after a simulated restart on the same
 * stored files. The restart takes the first activity through pause, stop and destroy, closes the
 * Database, stops Koin, runs the application's onCreate again and builds a fresh activity. The
 * window is read by walking the view tree depth-first: apps keeps only the two installed labels in
 * the order they show, find returns the first shown text that matches, and iconShows draws the
 * whole window into a bitmap to compare two pixels.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.Start;
import dralalio.launcher.savesystem.Database;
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

/**
 * The hide job: the options sheet's Hide (and its dialog) takes an app out of the all-apps list and onto the hidden
 * apps page (Ctrl+B); the choice outlives a restart, and the sheet's Unhide on the hidden apps page brings it back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class AppOptionsHideTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void hiddenAppLeavesTheListShowsOnTheHiddenPageAfterARestartAndUnhideBringsItBack() throws Exception {
        Start.installApps("Alpha", "Bravo");
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        HomeActivity activity = first.get();
        // Ctrl+A brings up the all-apps page, where Alpha's row can be long-pressed.
        ctrl(activity, KeyEvent.KEYCODE_A);
        View root = activity.getWindow().getDecorView();
        assertTrue(Start.row(root, "Alpha").performLongClick());
        settle();
        // The check runs on the open sheet before its Hide row is tapped.
        assertTrue("the Hide row's icon shows", iconShows(root, Start.row(root, "Hide")));
        Start.row(root, "Hide").performClick();
        settle();
        // Hide opens a dialog; its button is the first shown text equal to the hide_apps_title
        // string, and a missing one makes find return null, so the click throws.
        find(root, activity.getText(dralalio.launcher.R.string.hide_apps_title)).performClick();
        settle();
        assertEquals(List.of("Bravo"), apps(root));
        // Ctrl+B switches to the hidden apps page, which must list Alpha alone.
        ctrl(activity, KeyEvent.KEYCODE_B);
        assertEquals(List.of("Alpha"), apps(root));

        // The process ends and starts again on the same files.
        first.pause().stop().destroy();
        // The Database is taken from Koin and closed before Koin stops, since after stopKoin it
        // can no longer be looked up there.
        Database database = KoinJavaComponent.get(Database.class);
        database.close();
        GlobalContext.INSTANCE.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        root = activity.getWindow().getDecorView();
        ctrl(activity, KeyEvent.KEYCODE_A);
        // After the restart Alpha is still out of the list and still on the hidden page, so the
        // choice came from storage.
        assertEquals(List.of("Bravo"), apps(root));
        ctrl(activity, KeyEvent.KEYCODE_B);
        assertEquals(List.of("Alpha"), apps(root));

        // On the hidden apps page the sheet offers Unhide in place of Hide.
        assertTrue(Start.row(root, "Alpha").performLongClick());
        settle();
        Start.row(root, "Unhide").performClick();
        settle();
        ctrl(activity, KeyEvent.KEYCODE_A);
        // Alpha comes back in its place, ahead of Bravo.
        assertEquals(List.of("Alpha", "Bravo"), apps(root));
    }

    /**
     * Sends only a key down carrying META_CTRL_ON to onKeyDown, then settles.
     */
    private static void ctrl(HomeActivity activity, int key) throws InterruptedException {
        activity.onKeyDown(key, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, 0, KeyEvent.META_CTRL_ON));
        settle();
    }

    /** The installed apps' labels that the window shows, in order. */
    private static List<String> apps(View view) {
        // retainAll keeps the order and any repeats: a window showing "Apps", "Bravo", "Search"
        // gives ["Bravo"], and an app shown twice would appear twice and fail an equals against a
        // single entry.
        List<String> out = new ArrayList<>();
        collect(view, out);
        out.retainAll(List.of("Alpha", "Bravo"));
        return out;
    }

    /**
     * Pre-order walk; isShown is false when the view or any ancestor is not visible, so hidden
     * pages add nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static View find(View view, CharSequence text) {
        // contentEquals compares characters only, so a styled CharSequence from getText still
        // matches the plain string.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contentEquals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the row's icon shows in the window: its centre has another colour than the row's right end. */
    private static boolean iconShows(View root, View row) {
        // The first ImageView in the row, searched depth-first, is the icon; both positions come
        // from getLocationInWindow, which matches the bitmap of the decor view. For an icon at
        // (40, 300) of 48 by 48 the sample is (64, 324), checked against the pixel 2 px inside the
        // row's right edge at mid-height; equal colours mean no icon shows.
        android.widget.ImageView icon = image((ViewGroup) row);
        android.graphics.Bitmap window = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(window));
        int[] iconAt = new int[2];
        int[] rowAt = new int[2];
        icon.getLocationInWindow(iconAt);
        row.getLocationInWindow(rowAt);
        return window.getPixel(iconAt[0] + icon.getWidth() / 2, iconAt[1] + icon.getHeight() / 2)
                != window.getPixel(rowAt[0] + row.getWidth() - 2, rowAt[1] + row.getHeight() / 2);
    }

    private static android.widget.ImageView image(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            android.widget.ImageView found = child instanceof android.widget.ImageView ? (android.widget.ImageView) child
                    : child instanceof ViewGroup ? image((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }
}
