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
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.BillingManager;
import app.launcher.PurchaseOffer2;
import dralalio.launcher.Start;
import dralalio.launcher.settings.SettingsActivity;

/**
 * The running offer (issue 22, job 1): with the products file's seasonal offer (the yearly plan at 9.99 instead of
 * 14.99) and the remote config's seasonal end date, the offer that the billing manager loads at start shows on the
 * settings' pro row, and it runs until that end date.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOfferJobTest {
    private static long end;

    @BeforeClass
    public static void seasonalOffer() {
        end = System.currentTimeMillis() + 2 * DateUtils.DAY_IN_MILLIS;
        System.setProperty("billing.products", "src/test/resources/billing/products.txt");
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of("seasonal_offer_end_date", String.valueOf(end)));
    }

    @AfterClass
    public static void noOffer() {
        System.clearProperty("billing.products");
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of());
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void seasonalOfferShowsUntilItsEnd() throws Exception {
        Start.settle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Start.settle();
        List<String> texts = Start.labels(settings.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Special offer. -33%"));
        PurchaseOffer2 offer = KoinJavaComponent.<BillingManager>get(BillingManager.class).getSpecialOffer();
        assertEquals(end, offer.endTime);
        assertEquals("Offer ends " + DateFormat.getDateInstance().format(new Date(end)), offer.description.toString());
    }
}
