/*
 * Robolectric tests of the pro purchase paths: buying a plan in PurchaseProActivity with product
 * data read from the file named by the billing.products system property, the same activity with
 * that property unset, and the checkout and manage tasks run against a local accounts server
 * started by Start.startAccounts. The suspending CheckoutPurchaseFlow and ManagePurchaseTask are
 * run inside runBlocking, so their results are ready when the assertions run. The system property,
 * Koin's global context and the server are all cleared after each test, because each would
 * otherwise outlive it.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.launcher.CheckoutPurchaseFlow;
import app.launcher.EndpointSource;
import app.launcher.ManagePurchaseTask;
import app.launcher.ProPurchaseManager;
import app.launcher.PurchaseApiKt;
import app.launcher.PurchaseFlow;
import app.launcher.PurchaseRepository;
import app.launcher.Account2;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.StoreProducts;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.Start;
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType;
import dralalio.launcher.dialog.BaseDialogController;
import dralalio.launcher.dialog.SelectionSheet;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import java.util.Collections;
import java.util.UUID;
import kotlin.Unit;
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
import weather.BackendAccounts;

/**
 * Buying pro (issue 22, jobs 2 and 3's manage part): from the purchase activity, a plan's purchase opens the store's
 * flow, which the billing stand-in ends without a purchase, so the failed-purchase screen shows with its retry and
 * support links; an external purchase checks out with the backend; manage opens the page the backend names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class PurchaseCheckoutJobTest {
    /**
     * Set only by the tests that need the local accounts backend; it stays null otherwise, which
     * stop() checks.
     */
    private HttpServer server;

    @After
    public void stop() {
        // System properties last for the whole JVM, so a leftover billing.products would change
        // the billing seen by the next test.
        System.clearProperty("billing.products");
        GlobalContext.INSTANCE.stopKoin();
        // stop(0) shuts the server down without waiting for open exchanges to finish.
        if (server != null) server.stop(0);
    }

    @Test
    public void aPlanBoughtWithoutAPurchaseShowsTheFailedScreenWithRetryAndSupport() throws Exception {
        // Points billing at a product list file; the test that leaves this unset runs with no
        // billing.
        System.setProperty("billing.products", "src/test/resources/billing/products.txt");
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        settle();
        // The plan sheet's lifetime price button buys it.
        Start.tap(activity.getWindow().getDecorView(), "Buy once\n$39.99 / once");
        settle();
        View root = activity.getWindow().getDecorView();
        // The failed-purchase heading shows, and the purchase status must still be unpurchased.
        assertTrue(labels(root).toString(), labels(root).contains("Your purchase was not completed"));
        PurchaseRepository purchases = KoinJavaComponent.get(PurchaseRepository.class);
        assertFalse(purchases.getStatus().getPurchased());

        Start.tap(root, "Contact support");
        // No settle() is needed before this: the started intent is recorded as soon as the tap
        // runs.
        Intent mail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail body carries the product id with the store's response code, here 1.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("12.iap.pro.lifetime: response 1"));

        // Try again: the flow opens once more and ends the same way, on one failed screen.
        Start.tap(root, "Try again");
        settle();
        // Exactly one heading: the retry replaces the failed screen instead of stacking a second
        // one.
        assertEquals(labels(root).toString(), 1, Collections.frequency(labels(root), "Your purchase was not completed"));
    }

    @Test
    public void withoutBillingThePurchaseCantOpenAndTheFailedScreenSaysSo() throws Exception {
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        settle();
        // The plans stay loading: no plan sheet, no price.
        assertFalse(labels(activity.getWindow().getDecorView()).contains("Buy once\n$39.99 / once"));
        // Entry 1 of the product file is taken as the yearly subscription; its first offer's token
        // is what a subscription purchase needs.
        ProductDetails yearly = StoreProducts.read("src/test/resources/billing/products.txt").get(1);
        // Starts the flow directly, because no plan button exists while the plans are still
        // loading.
        new PurchaseFlow(activity, yearly, yearly.getSubscriptionOfferDetails().get(0).getOfferToken()).start();
        settle();
        String texts = labels(activity.getWindow().getDecorView()).toString();
        // With no billing connection, the failed screen shows the exception's message.
        assertTrue(texts, texts.contains("PvException: Billing service unavailable"));
    }

    @Test
    public void anExternalCheckoutGetsTheBackendsCheckoutPage() throws Exception {
        // Starts a local HTTP accounts backend; it is kept in server so that stop() closes it.
        server = Start.startAccounts(new BackendAccounts(""));
        // The activity instance is not needed; the test uses ProPurchaseManager from Koin once
        // setup has run.
        Robolectric.buildActivity(PurchaseProActivity.class).setup();
        settle();
        ProPurchaseManager manager = KoinJavaComponent.get(ProPurchaseManager.class);
        // runBlocking waits for the suspending invoke and returns the checkout URL the backend
        // gave.
        String checkout = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new CheckoutPurchaseFlow(PurchaseApiKt.getPurchaseApi(manager), ProLicenseType.LIFETIME, new EndpointSource()).invoke(continuation));
        // The URL must point at the local server on whatever port it took, with the lifetime path
        // and order=1.
        assertTrue(checkout, checkout.matches("http://127\\.0\\.0\\.1:\\d+/checkout/lifetime\\?order=1"));
    }

    @Test
    public void manageOpensThePageTheBackendNames() throws Exception {
        server = Start.startAccounts(new BackendAccounts(""));
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        settle();
        ProPurchaseManager manager = KoinJavaComponent.get(ProPurchaseManager.class);
        // A selection sheet with an empty payload and a callback that does nothing, built only so
        // ManagePurchaseTask has a SheetBuilder to work with.
        SelectionSheet<Integer> dialog = new SelectionSheet<>(activity, new BaseDialogController.Payload(null, null), s -> Unit.INSTANCE);
        SelectionSheet<Integer>.SheetBuilder sheet = dialog.new SheetBuilder(activity);
        // An account with a random id and its one flag set to true.
        Account2 account = new Account2(UUID.randomUUID(), new Account2.Flags(true));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new ManagePurchaseTask(manager, account, sheet).invoke(continuation));
        // The task ends by starting a view intent for the page the backend returns.
        Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The expected page is the store's subscription management page for this app's package.
        assertEquals("https://play.google.com/store/account/subscriptions?package=dralalio.launcher", page.getDataString());
    }
}
