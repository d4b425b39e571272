/*
 * Robolectric tests open PurchaseProActivity on a fixed-size screen, let queued work finish with
 * settle, and check the texts found under its window's decor view. The first test checks the rows
 * shown with no flags set and that the analytics tracker taken from Koin reports itself disabled.
 * The second test sets remote config values before the activity is built, then taps a question and
 * checks that its answer appears. The after hook clears the test remote values and stops Koin, so
 * a test's flags and Koin graph are not left for the next test.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.launcher.AnalyticsTracker;
import dralalio.launcher.Start;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /**
     * Runs after each test: the remote values go back to an empty map, so a later test sees none
     * of this test's flags, and Koin's global context is stopped.
     */
    @After
    public void stopKoin() {
        FirebaseRemoteConfig.setRemoteValuesForTest(new HashMap<>());
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds the activity through create, start and resume, and stores it in the one-slot array so
     * the caller can reach it while the return value carries the labels. It then settles queued
     * work and returns Start.labels of the decor view.
     */
    private static List<String> open(PurchaseProActivity[] opened) throws InterruptedException {
        opened[0] = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        settle();
        return Start.labels(opened[0].getWindow().getDecorView());
    }

    @Test
    public void screenListsBenefitsUpcomingAndLinks() throws Exception {
        // A throwaway array: this test needs only the labels, not the activity.
        List<String> labels = open(new PurchaseProActivity[1]);
        assertTrue(labels.toString(), labels.contains("Calendar and weather at a glance"));
        assertTrue(labels.toString(), labels.contains("Coming soon"));
        assertTrue(labels.toString(), labels.contains("Fewer distractions"));
        assertTrue(labels.toString(), labels.contains("All Pro features"));
        // The tracker is resolved from Koin after the screen opened, and it must still report
        // disabled.
        assertFalse(((AnalyticsTracker) KoinJavaComponent.get(AnalyticsTracker.class)).isEnabled());
    }

    /** Remote config's flags add the reviews (with their disclaimer) and the questions; a tap on a question opens its answer. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp-xhdpi")
    public void remoteFlagsAddReviewsAndQuestionsThatOpen() throws Exception {
        // The values are set before open builds the activity, so they are in place while the
        // screen sets up its rows.
        Map<String, String> values = new HashMap<>();
        values.put("purchase_screen_reviews_look", "2");
        values.put("purchase_screen_show_faq", "true");
        FirebaseRemoteConfig.setRemoteValuesForTest(values);
        PurchaseProActivity[] opened = new PurchaseProActivity[1];
        List<String> labels = open(opened);
        assertTrue(labels.toString(), labels.contains("Reviews"));
        assertTrue(labels.toString(), labels.contains("Reviewer 1"));
        assertTrue(labels.toString(), labels.contains("Reviews are shortened."));
        assertTrue(labels.toString(), labels.contains("Questions"));
        // Before the tap the answer is absent, so the check after the tap shows that the tap
        // opened it.
        assertFalse(labels.toString(), labels.contains("Check your payment method in the store and try again."));

        // The question is tapped by its visible text, and settle lets the change run before the
        // texts are read again.
        Start.tap(opened[0].getWindow().getDecorView(), "My purchase failed");
        settle();
        // The labels are collected again, because the earlier list was taken before the tap.
        labels = Start.labels(opened[0].getWindow().getDecorView());
        assertTrue(labels.toString(), labels.contains("Check your payment method in the store and try again."));
        assertTrue(labels.toString(), labels.contains("Payment help"));
    }
}
