package dralalio.launcher.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.view.KeyEvent;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.HomeScreen;
import app.launcher.ModelBase;
import app.launcher.SearchRow;
import dralalio.launcher.R;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.Start;
import dralalio.launcher.ui.HomeActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * The weekly usage dialog (issue 23, job 4): the launches made from the launcher are recorded (ActionDispatcher) and
 * "/dumpusageoflastweekinternal" ranks them (UsageAggregator) in the "Last week's usage" dialog: an app is charged with
 * the screen-on time until the next launch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class WeeklyUsageJobTest {
    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void lastWeeksUsageCountsTheLaunchesMadeFromTheLauncher() throws Exception {
        Start.installApps("Alpha", "Bravo");
        UsageStatsManager usage = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class);
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setEventType(UsageEvents.Event.SCREEN_INTERACTIVE).setTimeStamp(System.currentTimeMillis() - 60_000).build());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        Start.settle();
        launch(activity, "Bravo");
        // Bravo is used from its launch until Alpha's, three seconds and more: the least that counts.
        Thread.sleep(3_100);
        launch(activity, "Alpha");
        type(activity, "/dumpusageoflastweekinternal\n");
        Start.settle();
        List<String> texts = Start.labels(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Last week's usage"));
        // Rank 1, Bravo (labelled by its package under the LauncherApps shadow), one launch, none confirmed in the
        // morning-mode prompt, under a minute. Alpha's use has no end yet, so it has no row.
        String report = texts.get(texts.indexOf("Last week's usage") + 1);
        assertTrue(report, report.matches(" 1 \\S*[Bb]ravo +1   0    0 min\n"));
    }

    /** Types the label on the home page (the search page opens) and taps its first result. */
    private static void launch(HomeActivity activity, String label) throws InterruptedException {
        type(activity, label.toLowerCase());
        Start.settle();
        HomeScreen homeScreen = KoinJavaComponent.get(HomeScreen.class);
        List<? extends ModelBase> rows = homeScreen.adapter.getItems();
        int first = 0;
        while (!(rows.get(first) instanceof SearchRow)) first++;
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(first).itemView.performClick();
        Start.settle();
        assertEquals("com.example." + label.toLowerCase(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        activity.onBackPressed();
        Start.settle();
    }

    private static void type(HomeActivity activity, String text) {
        for (char c : text.toCharArray()) {
            int code = c == '/' ? KeyEvent.KEYCODE_SLASH : c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(c));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
