/*
 * Robolectric tests of signing in and out against an HTTP accounts server started through Start,
 * which is stopped together with Koin after each test. signIn taps Sign in on
 * AccessDeniedActivity, fills the dialog through submit and confirms with Great; account then
 * reads the current account from Koin's LoginSettings. The tests check the stored e-mail and the
 * enabled flag, and the dialog's error for bad input. They also check that an account the server
 * marks denied keeps the access screen open and makes SettingsActivity finish until Refresh access
 * reads it as enabled. The last test checks that the typed /signout command, once confirmed,
 * clears the account.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.launcher.Account2;
import app.launcher.LoginSettings;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.settings.SettingsActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import weather.BackendAccounts;

/**
 * The account (issue 23): sign-in with an e-mail from the access-denied screen through the backend stand-in, the
 * refusal of an empty or malformed e-mail, the access gate that the backend's account state closes, and the sign-out
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AccountJobTest {
    /**
     * Set by each test and stopped in stop after Koin.
     */
    private HttpServer server;

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
        if (server != null) server.stop(0);
    }

    @Test
    public void signInWithAnEmailMakesItTheAccount() throws Exception {
        server = Start.startAccounts(new BackendAccounts(""));
        AccessDeniedActivity screen = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        Start.settle();
        signIn(screen, "ann@example.com");
        Account2 account = account();
        assertEquals("ann@example.com", account.email);
        assertTrue(account.flags.enabled);
        // Access is enabled, so the access-denied screen is no longer needed.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyOrMalformedEmailIsRefused() throws Exception {
        server = Start.startAccounts(new BackendAccounts(""));
        AccessDeniedActivity screen = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        Start.settle();
        Start.tap(screen.getWindow().getDecorView(), "Sign in");
        Start.settle();
        // Each input is submitted in the same dialog, which must stay open showing the error after
        // every attempt.
        for (String email : new String[]{"", "ann@", "ann example.com"}) {
            submit(screen, email);
            TextInputLayout layout = screen.findViewById(R.id.text_input_layout);
            // findViewById returns null once the dialog is dismissed, so a missing layout would
            // mean the input was accepted.
            assertNotNull("the e-mail dialog stays for \"" + email + "\"", layout);
            // String.valueOf turns a null error into "null", so a missing error fails the
            // comparison instead of throwing.
            assertEquals("Please enter a valid e-mail address", String.valueOf(layout.getError()));
        }
        // No account is stored after any of the three refusals.
        assertNull(account());
    }

    @Test
    public void theBackendsDeniedAccessClosesTheGateUntilItIsEnabled() throws Exception {
        // The account list gives an address with its state after a colon; setEnabled changes that
        // state later in the test.
        BackendAccounts accounts = new BackendAccounts("bob@example.com:denied");
        server = Start.startAccounts(accounts);
        AccessDeniedActivity screen = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        Start.settle();
        signIn(screen, "bob@example.com");
        Account2 account = account();
        assertFalse(account.flags.enabled);
        assertFalse(screen.isFinishing());
        // The denied screen shows the account's UUID as its content text.
        assertEquals(account.uuid.toString(), ((TextView) screen.findViewById(R.id.content_text_view)).getText().toString());
        // The launcher's other activities close; the home page stays.
        assertTrue(Robolectric.buildActivity(SettingsActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(HomeActivity.class).setup().get().isFinishing());

        // Refreshing reads the state again: still denied, then enabled by the backend.
        Start.tap(screen.getWindow().getDecorView(), "Refresh access");
        Start.settle();
        assertFalse(screen.isFinishing());
        // Only the server's state changes here; the client sees it on the next refresh.
        accounts.setEnabled("bob@example.com", true);
        Start.tap(screen.getWindow().getDecorView(), "Refresh access");
        Start.settle();
        assertTrue(screen.isFinishing());
        // Once access is enabled, SettingsActivity no longer finishes on start.
        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get().isFinishing());
    }

    @Test
    public void signOutCommandSignsOutOnceConfirmed() throws Exception {
        server = Start.startAccounts(new BackendAccounts(""));
        ActivityController<AccessDeniedActivity> screen = Robolectric.buildActivity(AccessDeniedActivity.class).setup();
        Start.settle();
        signIn(screen.get(), "ann@example.com");
        assertNotNull(account());
        // Signed in with access, the screen has finished; the system destroys it.
        screen.pause().stop().destroy();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(home);
        Start.settle();
        // The trailing newline types Enter, which runs the command and brings up its confirmation.
        command(home, "/signout\n");
        Start.tap(home.getWindow().getDecorView(), "Sign out");
        Start.settle();
        assertNull(account());
    }

    /** Types the secret command {@code text} (lower-case letters, "/" and a line end) on the home page. */
    static void command(HomeActivity home, String text) throws InterruptedException {
        for (char c : text.toCharArray()) {
            // '/' and '\n' are mapped by hand; letters become KEYCODE_ names by upper-casing, as
            // in KEYCODE_S for 's'.
            int code = c == '/' ? KeyEvent.KEYCODE_SLASH : c == '\n' ? KeyEvent.KEYCODE_ENTER
                    : KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(c));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            // The looper idles after each key so the keys are handled in order.
            ShadowLooper.idleMainLooper();
        }
        Start.settle();
    }

    /**
     * Public so other tests, such as the secret-command ones, can sign in the same way.
     */
    public static void signIn(AccessDeniedActivity screen, String email) throws InterruptedException {
        Start.tap(screen.getWindow().getDecorView(), "Sign in");
        Start.settle();
        submit(screen, email);
        // Great is tapped on what the successful submission shows next.
        Start.tap(screen.getWindow().getDecorView(), "Great");
        Start.settle();
    }

    static void submit(android.app.Activity screen, String email) throws InterruptedException {
        // Starting from the e-mail field, the loop climbs the parents until one contains
        // button_negative, the button this helper clicks to submit.
        View field = screen.findViewById(R.id.text_input);
        ((EditText) field).setText(email);
        while (field.findViewById(R.id.button_negative) == null) field = (View) field.getParent();
        field.findViewById(R.id.button_negative).performClick();
        // Settling lets the submission reach the server and its reply be handled before the caller
        // checks the result.
        Start.settle();
    }

    static Account2 account() {
        // currentAccount gives null when nobody is signed in, as the refusal and sign-out tests
        // expect.
        return ((LoginSettings) KoinJavaComponent.get(LoginSettings.class)).currentAccount();
    }
}
