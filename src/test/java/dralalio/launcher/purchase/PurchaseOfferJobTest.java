package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.BillingManager;
import app.launcher.PurchaseOffer2;
import dralalio.launcher.Start;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;

/**
 * The running offer (issue 22, job 1): with the products file's seasonal offer (the yearly plan at 9.99 instead of
 * 14.99) and the remote config's seasonal end date, the offer that the billing manager loads at start shows on the
 * settings' pro row, and it runs until that end date; a dearer upcoming product makes the price change offer.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOfferJobTest {

    @After
    public void stopKoin() {
        System.clearProperty("billing.products");
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of());
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The offer that the billing manager loads at start (before the first settle) with the products file and the
     * remote config's {@code values}, after the settings' pro row has shown its label.
     */
    private static PurchaseOffer2 offer(Map<String, String> values, String label) throws Exception {
        System.setProperty("billing.products", "src/test/resources/billing/products.txt");
        FirebaseRemoteConfig.setRemoteValuesForTest(values);
        Start.settle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Start.settle();
        List<String> texts = Start.labels(settings.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(label));
        return KoinJavaComponent.<BillingManager>get(BillingManager.class).getSpecialOffer();
    }

    @Test
    public void seasonalOfferShowsUntilItsEnd() throws Exception {
        long end = System.currentTimeMillis() + 2 * DateUtils.DAY_IN_MILLIS;
        PurchaseOffer2 offer = offer(Map.of("seasonal_offer_end_date", String.valueOf(end)), "Special offer. -33%");
        assertEquals(end, offer.endTime);
        assertEquals("Offer ends " + DateFormat.getDateInstance().format(new Date(end)), offer.description.toString());
        // The purchase screen's promotion row counts down to the end: 47 hours and some minutes left.
        PurchaseProActivity screen = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        Start.settle();
        String texts = Start.labels(screen.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.matches("(?s).*Ends in 47:[0-5][0-9]:[0-5][0-9].*"));
    }

    /** A dearer yearly product (19.99 against 14.99) takes the sale's place at the deadline: the price change offer. */
    @Test
    public void priceChangeOfferRunsUntilTheDeadline() throws Exception {
        long deadline = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;
        PurchaseOffer2 offer = offer(Map.of("upcoming_product_id_yearly", "14.sub.pro.yearly",
                "upcoming_product_ids_deadline_ms", String.valueOf(deadline)), "Prices go up soon");
        assertEquals(deadline, offer.endTime);
        assertEquals("Buy now at today's price.", offer.description.toString());
    }
}
