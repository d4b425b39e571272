/*
 * A Robolectric test starts a local HTTP server with backend accounts, signs in through the
 * access-denied screen, then changes the account's e-mail with a /signin command typed on the home
 * screen and checks the stored account. It then opens the purchase screen with a billing products
 * file named by a system property, clicks links inside spanned text to open the account dialog and
 * its Manage page, and taps Sign out twice, the second time to confirm, until no account is
 * stored. The after hook clears that property, stops Koin and stops the server.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.Start;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import weather.BackendAccounts;

/**
 * The signed-in account (issue 23, job 2): "/signin" changes a signed-in account's e-mail through the backend, and
 * the purchase plan sheet's "Signed in as" opens the account's dialog with its Manage link and Sign out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SignedInAccountJobTest {
    /**
     * Set by the test so the after hook can stop it; it stays null if the test fails before the
     * server starts.
     */
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("billing.products");
        GlobalContext.INSTANCE.stopKoin();
        // stop(0) closes the server at once, with no wait for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void theAccountChangesItsEmailManagesAndSignsOut() throws Exception {
        // The server must be running before the sign-in, which goes through the backend.
        server = Start.startAccounts(new BackendAccounts(""));
        ActivityController<AccessDeniedActivity> denied = Robolectric.buildActivity(AccessDeniedActivity.class).setup();
        Start.settle();
        // Signs in from the access-denied screen, which is torn down before home opens.
        AccountJobTest.signIn(denied.get(), "ann@example.com");
        denied.pause().stop().destroy();

        // The e-mail change of the signed-in account.
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = running.get();
        Start.restoreDefaultKeyMode(home);
        Start.settle();
        // The command text ends in a newline, which submits it.
        AccountJobTest.command(home, "/signin\n");
        assertTrue(Start.labels(home.getWindow().getDecorView()).contains("Change the e-mail address of your account"));
        AccountJobTest.submit(home, "ann@example.org");
        Start.tap(home.getWindow().getDecorView(), "Great");
        Start.settle();
        // account() reads the stored account, and the new address shows that the change was saved.
        assertEquals("ann@example.org", AccountJobTest.account().email);

        // The plan sheet's "Signed in as" opens the account's dialog over the purchase screen.
        running.pause().stop();
        // Points billing at a file of products; the property is set before the purchase activity
        // is built, and the after hook clears it.
        System.setProperty("billing.products", "src/test/resources/billing/products.txt");
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        Start.settle();
        clickSpan(activity, "Signed in as ann@example.org");
        List<String> texts = Start.labels(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Your purchases are linked to this account. Manage"));
        clickSpan(activity, "Manage");
        // The Manage intent is read from the application's shadow, not the activity's, because
        // that is where it is recorded.
        Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=dralalio.launcher", page.getDataString());

        // Sign out, once confirmed.
        Start.tap(activity.getWindow().getDecorView(), "Sign out");
        Start.settle();
        // The first Sign out opens a confirmation, and the second tap confirms it.
        Start.tap(activity.getWindow().getDecorView(), "Sign out");
        Start.settle();
        assertNull(AccountJobTest.account());
    }

    /** Taps the link {@code text} in the shown text that holds it. */
    private static void clickSpan(android.app.Activity activity, String text) throws InterruptedException {
        // Finds the shown spanned TextView that holds the text, then clicks the first clickable
        // span covering the text's first character; the array access throws if no span covers it.
        TextView view = holding(activity.getWindow().getDecorView(), text);
        Spanned spanned = (Spanned) view.getText();
        // The offset of the text in the whole string; for "Manage" at the end of the sentence, the
        // span there is the link.
        int at = spanned.toString().indexOf(text);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        Start.settle();
    }

    /**
     * Depth-first search in which only shown views with Spanned text count, so plain strings
     * holding the same words are skipped; returns null when none matches.
     */
    private static TextView holding(android.view.View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned
                && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = holding(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
