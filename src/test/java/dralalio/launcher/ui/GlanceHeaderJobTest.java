package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import dralalio.launcher.Start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import dralalio.launcher.R;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The glance job: the home page's header shows the time, the date and the next alarm clock that AlarmManager holds;
 * the battery, a pro option, stays hidden with billing unpaid even when its setting is on; a tap on the clock
 * opens the alarms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class GlanceHeaderJobTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void headerShowsTimeDateAndNextAlarmAndTheClockOpensTheAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long alarm = System.currentTimeMillis() + 3 * 3600_000L + 60_000L;
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarm, null),
                PendingIntent.getBroadcast(app, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit();

        Start.startProviders();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // The minute tick redraws the glance (the alarm clock is read in the background at start).
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        settle();
        long after = System.currentTimeMillis();

        Locale locale = Locale.getDefault();
        String time = DateFormat.getBestDateTimePattern(locale, DateFormat.is24HourFormat(app) ? "HH:mm" : "h:mm");
        assertShowsTime(time.replace("a", "").replace(" ", ""), before, after, text(activity, R.id.clock));
        assertShowsTime(DateFormat.getBestDateTimePattern(locale, "EEE, MMMd"), before, after, text(activity, R.id.date));
        assertEquals("Alarm " + DateFormat.format(time, alarm), text(activity, R.id.event_text_primary));
        assertEquals(" \u2022 In 3 hours", text(activity, R.id.event_text_secondary));
        assertEquals(View.GONE, activity.findViewById(R.id.battery_text).getVisibility());

        assertTrue(activity.findViewById(R.id.clock).performClick());
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The tick came between before and after, so the text is one of the two times. */
    private static void assertShowsTime(String pattern, long before, long after, String shown) {
        String first = DateFormat.format(pattern, before).toString();
        assertTrue(shown, shown.equals(first) || shown.equals(DateFormat.format(pattern, after).toString()));
    }

    private static String text(HomeActivity activity, int id) {
        TextView view = activity.findViewById(id);
        assertTrue(view.isShown());
        return view.getText().toString();
    }
}
