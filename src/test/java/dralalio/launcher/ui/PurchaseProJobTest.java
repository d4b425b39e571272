package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.launcher.AnalyticsTracker;
import dralalio.launcher.Start;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The purchase screen: PurchaseProActivity shows PurchaseProScreen's rows, and pro stays locked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class PurchaseProJobTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void screenListsBenefitsUpcomingAndLinks() throws Exception {
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        settle();
        List<String> labels = Start.labels(activity.getWindow().getDecorView());
        assertTrue(labels.toString(), labels.contains("Calendar and weather at a glance"));
        assertTrue(labels.toString(), labels.contains("Coming soon"));
        assertTrue(labels.toString(), labels.contains("Fewer distractions"));
        assertTrue(labels.toString(), labels.contains("All Pro features"));
        assertFalse(((AnalyticsTracker) KoinJavaComponent.get(AnalyticsTracker.class)).isEnabled());
    }
}
