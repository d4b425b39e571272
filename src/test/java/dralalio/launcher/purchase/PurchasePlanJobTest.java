/*
 * Robolectric tests of PurchaseProActivity's plan sheet. Each test starts the activity with the
 * billing.products system property pointing at a products file under the test resources, and
 * clears it again after the test along with the global Koin context. One test reads the labels the
 * activity shows. It then builds a second sheet through openPlans, which runs a PurchasePlanLoader
 * made from Koin's components in the activity's coroutine scope and wraps the finished plan and
 * ResultHolder's payload in a DescriptionItem, to check the formatted yearly and monthly prices.
 * The other test clicks the restore link inside the header's text and expects the no-purchases
 * toast.
 */
package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.launcher.AccountController;
import app.launcher.BillingManager;
import app.launcher.DescriptionItem;
import app.launcher.PlanHolder;
import app.launcher.ProductFetcher;
import app.launcher.PurchasePlanLoader;
import app.launcher.PurchasePlanSheet;
import app.launcher.ResultHolder;
import app.launcher.ScopeProvider;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/** The purchase plans (issue 22, jobs 1 and 3): the plan sheet over PurchaseProActivity with the store's products. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePlanJobTest {

    @After
    public void stopKoin() {
        // Cleared so the path set by start does not carry into the next test run in the same JVM.
        System.clearProperty("billing.products");
        GlobalContext.INSTANCE.stopKoin();
    }

    /** PurchaseProActivity with the plans of the products file loaded and their sheet shown. */
    private static DescriptionItem openPlans(PurchaseProActivity activity) throws InterruptedException {
        PurchasePlanLoader loader = new PurchasePlanLoader(KoinJavaComponent.get(BillingManager.class),
                KoinJavaComponent.get(ProductFetcher.class), KoinJavaComponent.get(AccountController.class));
        // The lambda ignores its scope and hands the continuation to the suspending load.
        // CoroutineStart.DEFAULT schedules the body right away on the scope's dispatcher.
        Deferred<?> plan = BuildersKt.async(ScopeProvider.scopeOf(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
        // getCompleted below throws IllegalStateException unless the Deferred has finished, so the
        // pending work must settle first.
        Start.settle();
        // The payload is read only after the load, from whatever ResultHolder Koin provides.
        PurchasePlanSheet.Payload payload = KoinJavaComponent.<ResultHolder>get(ResultHolder.class).payload;
        DescriptionItem sheet = new DescriptionItem(activity, (PlanHolder.PurchasePlan) plan.getCompleted(), payload);
        Start.settle();
        return sheet;
    }

    /** The plan sheet's header: the header text view whose text has links. */
    private static TextView sheetHeader(View view) {
        // A header_text_view whose text is not Spanned is passed over; the cast assumes that id
        // only marks TextViews.
        if (view.getId() == R.id.header_text_view && ((TextView) view).getText() instanceof Spanned) {
            return (TextView) view;
        }
        // Depth-first over the children, returning the first match in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = sheetHeader(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static PurchaseProActivity start() {
        System.setProperty("billing.products", "src/test/resources/billing/products.txt");
        // setup() takes the activity through create, start and resume, so the product path must
        // already be set.
        return Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
    }

    @Test
    public void plansShowTheStoresPrices() throws Exception {
        PurchaseProActivity activity = start();
        Start.settle();
        // The activity's own plan sheet, once the store's plans have loaded.
        java.util.List<String> texts = Start.labels(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Buy once\n$39.99 / once"));
        DescriptionItem sheet = openPlans(activity);
        // Save 37% agrees with 1 − 14.99 / 23.88 ≈ 0.372, where 23.88 is twelve monthly payments
        // of 1.99.
        PlanHolder.PurchasePlan plan = sheet.sheetPlan;
        // The yearly plan's 7-day trial and its saving against twelve monthly payments (14.99 / 23.88).
        assertEquals("Try it free for 7 days\nthen $14.99 / year. Save 37%", sheet.formatPlanPrice(plan.offers.yearly).toString());
        assertEquals("Subscribe\n$1.99 / month", sheet.formatPlanPrice(plan.offers.monthly).toString());
    }

    @Test
    public void restoreFindsNoPurchase() throws Exception {
        PurchaseProActivity activity = start();
        Start.settle();
        TextView header = sheetHeader(activity.getWindow().getDecorView());
        Spanned text = (Spanned) header.getText();
        // The first character of the restore text locates the link; the span lookup below covers
        // only that one character.
        int at = text.toString().indexOf(activity.getString(R.string.restore_membership));
        // Calling the span's onClick fires the link directly, without a touch at its position on
        // screen; [0] takes the first clickable span found there.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(header);
        Start.settle();
        // The Continue tap goes to whatever the link opened; settling after it lets the restore
        // attempt finish before the toast is read.
        Start.tap(activity.getWindow().getDecorView(), activity.getString(R.string.button_continue));
        Start.settle();
        assertEquals(activity.getString(R.string.error_no_purchases_restored), ShadowToast.getTextOfLatestToast());
    }
}
