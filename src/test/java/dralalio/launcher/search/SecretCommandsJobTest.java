/*
 * Robolectric tests that type secret commands on HomeActivity and wait for what each command shows
 * or stores. type sends a slash and the letters key by key, settling after each one, then Enter.
 * settle alternates short real sleeps with idling the main looper on a simulated clock, and
 * awaitText repeats it until a shown TextView holds the text. Some tests first start an HTTP
 * server through Start, holding accounts or key tags, and keep it in backend so stopKoin can stop
 * it. Others arrive through a launch intent, a pin-shortcut request or a notification receiver,
 * and read Koin's SharedPreferences to check what a command changed.
 */
package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.launcher.GameView;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.PinRequests;
import dralalio.launcher.Start;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.AccountJobTest;
import dralalio.launcher.notification.OwnNotificationDismissedReceiver;
import dralalio.launcher.ui.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import weather.BackendAccounts;
import weather.BackendTags;

/**
 * Secret commands: "/" and a command typed on the home page go to the search field, and Enter runs the command
 * (SecretCommandHandler, with DebugActions for the debug dialogs). A secret-command app link asks first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SecretCommandsJobTest {

    // Koin is global to the JVM while Robolectric makes a new application for each test.
    private HttpServer backend;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        // Tests that never start a server leave backend null; stop(0) closes it without waiting
        // for open exchanges.
        if (backend != null) backend.stop(0);
    }

    @Test
    public void typedCommandsOpenTheArcadeGameAndTheLinkDialog() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle(3);
        List<View> added = new ArrayList<>();
        // The listener records each view added directly to rootView, so the game view is seen even
        // though it is gone again by the time the assertions run.
        activity.rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        type(activity, "/arcade");
        settle(4);
        // The game covered the home screen and ran until the ball passed a paddle (no one moves them here); then
        // the score dialog shows.
        View root = activity.getWindow().getDecorView();
        // The first child added after the listener was set must be the game.
        assertTrue(added.get(0) instanceof GameView);
        // find returns only shown views, so null means no game view remains visible.
        assertNull(find(root, GameView.class));
        assertNotNull(awaitText(root, "Game over"));
        assertNotNull(awaitText(root, "The high score is still 0."));

        // A second command on the same activity, typed after the score dialog.
        type(activity, "/linkinternal");
        settle(3);
        assertNotNull(awaitText(root, "Link"));
        // The link dialog carries an edit field for the link.
        assertNotNull(find(root, EditText.class));
    }

    @Test
    public void infoDialogAndOnboardingCommandsShowTheirText() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle(3);
        View root = activity.getWindow().getDecorView();
        // An information dialog: its title, the text and an okay button.
        type(activity, "/crashid");
        settle(3);
        assertNotNull(awaitText(root, "My User ID for Crashes"));
        assertNotNull(findButton(root, "Okay"));
        // The onboarding cards come back on the home page.
        activity.onBackPressed();
        // Back was pressed first to close the information dialog before this command is typed.
        type(activity, "/onboarding");
        settle(3);
        assertNotNull(awaitText(root, "Long press the home screen to open the settings."));
    }

    @Test
    public void secretCommandLinkAsksBeforeItRuns() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://launcher.example/app-link/secret-command?cmd=legacy-calendar"));
        // The link is the activity's launch intent; nothing is typed in this test.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        settle(3);
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "Run secret command?"));
        // The preference is still false while the confirmation is shown; with a default of false,
        // an absent key passes as well.
        assertEquals(false, prefs.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false));
        findButton(root, "Run").performClick();
        settle(3);
        assertEquals(true, prefs.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false));
    }

    @Test
    public void morningModeCommandTurnsItOnAndItsNotificationActionOff() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settle(3);
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        View root = activity.getWindow().getDecorView();
        type(activity, "/morningmode");
        settle(3);
        assertNotNull(awaitText(root, "Plan your morning before you pick up your phone."));
        findButton(root, "Enable").performClick();
        settle(2);
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false));
        // The morning notification's deactivate action, as the system delivers it.
        new OwnNotificationDismissedReceiver().onReceive(activity, new Intent("deactivate_morning_mode"));
        // With a default of true, this check passes only if false was actually stored.
        assertEquals(false, prefs.getBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", true));
    }

    @Test
    public void demoCommandLeavesTheHomeScreenAsItIs() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle(3);
        type(activity, "/demo");
        settle(2);
        // The demo command must not finish the home activity.
        assertTrue(!activity.isFinishing());
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "This version is outdated"));
    }

    @Test
    public void surveyCommandShowsTheWeeksPhoneUseAndKeepsIt() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle(3);
        type(activity, "/surveyinternal");
        settle(3);
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "What's this?"));
        assertNotNull(awaitText(root, "Your phone use in the last 7 days: 0 h 0 min"));
        assertNotNull(findButton(root, "Okay"));
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // The default of -1 makes this pass only if the command stored the zero it showed.
        assertEquals(0L, prefs.getLong("dralalio.launcher.key.OVERUSE_SURVEY_USAGE_MILLIS", -1L));
    }

    @Test
    public void externalCheckShowsTheStoreChecks() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle(3);
        type(activity, "/externalcheck");
        settle(3);
        // The store app is not installed here, so its check does not pass (printed negated).
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "app:true"));
    }

    @Test
    public void refreshAccountDataChecksTheSignedInAccountWithTheBackend() throws Exception {
        backend = Start.startAccounts(new BackendAccounts(""));
        // Sign-in goes through AccessDeniedActivity using AccountJobTest's shared helper, and that
        // screen is destroyed before the home activity starts.
        ActivityController<AccessDeniedActivity> denied = Robolectric.buildActivity(AccessDeniedActivity.class).setup();
        settle(3);
        AccountJobTest.signIn(denied.get(), "ann@example.com");
        denied.pause().stop().destroy();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle(3);
        type(activity, "/refreshaccountdata");
        settle(3);
        // findText matches substrings, so any shown text containing OK passes.
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "OK"));
    }

    @Test
    public void dumpCommandShowsEachPreferencesTagsFromTheBackend() throws Exception {
        backend = Start.startAccounts(new BackendAccounts(""));
        // Registers a key=tags line on the server; the dump below is expected to show its single
        // tag as [backend].
        new BackendTags("dralalio.launcher.key.BACKEND_URL=backend").register(backend);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        settle(3);
        type(activity, "/dumpneinternal");
        settle(3);
        View root = activity.getWindow().getDecorView();
        // Each stored preference with the backend's tags of its key.
        assertNotNull(awaitText(root, "dralalio.launcher.key.BACKEND_URL: [backend]"));
    }

    @Test
    public void appTagsCommandListsAPinnedShortcutWithItsAppsTagsAtTheNextStart() throws Exception {
        backend = Start.startAccounts(new BackendAccounts(""));
        // Tags are joined by '+': fruit+first is expected below as [fruit, first] for this
        // package.
        new BackendTags("com.example.alpha=fruit+first").register(backend);
        Start.installApps("Alpha", "Bravo");
        // A pin-shortcut confirmation intent that carries a pin request for Alpha's Compose
        // shortcut.
        Intent pin = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, PinRequests.shortcut("Alpha:Compose"));
        ActivityController<AddItemActivity> add = Robolectric.buildActivity(AddItemActivity.class, pin).setup();
        // The positive button accepts the pin.
        add.get().findViewById(dralalio.launcher.R.id.button_positive).performClick();
        // The activity finishes once the shortcut is stored (AddItemActivity waits for the store's write).
        for (int i = 0; i < 20 && !add.get().isFinishing(); i++) settle(1);
        add.pause().stop().destroy();
        // The pinned shortcut's Shortcut row joins the launcher model's apps when the model is next read.
        HomeActivity activity = Start.restart(Robolectric.buildActivity(HomeActivity.class).setup()).get();
        Start.restoreDefaultKeyMode(activity);
        settle(3);
        type(activity, "/showapptagsinternal");
        View root = activity.getWindow().getDecorView();
        // The row may take up to ten settle rounds to appear, because type does not settle after
        // Enter; its tags are awaited after that.
        for (int i = 0; i < 10 && findText(root, "Compose (com.example.alpha)") == null; i++) settle(1);
        assertNotNull(awaitText(root, "Compose (com.example.alpha): [fruit, first]"));
    }

    /** Types the text's keys on the activity, then Enter; the first key opens the search page with its field. */
    private static void type(HomeActivity activity, String text) throws InterruptedException {
        for (char c : text.toCharArray()) {
            // Letters become KEYCODE_ names by upper-casing, so 'a' maps to KEYCODE_A; only '/' is
            // mapped by hand.
            key(activity, c == '/' ? KeyEvent.KEYCODE_SLASH : KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(c)));
            // Each key settles for one simulated second before the next key is sent.
            settle(1);
        }
        // No settle follows Enter; callers settle after calling type.
        key(activity, KeyEvent.KEYCODE_ENTER);
    }

    private static void key(HomeActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0));
    }

    private static void settle(int seconds) throws InterruptedException {
        // Runs seconds × 4 rounds, each a 50 ms real sleep followed by 250 ms of main-looper time.
        // For example, settle(3) is 12 rounds: 600 ms real and 3 s simulated. The real sleep gives
        // work on other threads time to post back to the main looper.
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
    }

    private static View find(View view, Class<?> type) {
        // isShown is false when the view or any ancestor is not visible, so hidden matches are
        // skipped and the search goes on.
        if (type.isInstance(view) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findButton(View view, String text) {
        // Exact text equality, unlike the substring match in findText.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing the text, once the command's background work has shown it (at most some ten seconds). */
    private static View awaitText(View root, String text) throws InterruptedException {
        // Up to 50 settle(1) rounds, which is 50 × 4 × 50 ms = 10 s of real sleep and 50 s of
        // looper time; the loop stops early once the text is shown.
        for (int i = 0; i < 50 && findText(root, text) == null; i++) settle(1);
        // Looked up once more, so the result is null when the text never appeared and the caller's
        // assertNotNull fails.
        return findText(root, text);
    }

    private static View findText(View view, String text) {
        // A substring match, so a text such as "Game over" counts wherever it sits inside a shown
        // label.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
