package dralalio.launcher.ui;

import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.android.billingclient.api.BillingClient;
import android.widget.TextView;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import java.util.List;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calendar jobs: with READ_CALENDAR the at-a-glance events dialog (a long press on the glance's date) lists
 * the coming events that the device's calendar provider holds; without it the dialog reads none and offers no
 * Enable button. The glance's event row names the next event and follows the provider's change broadcast
 * (CalendarReminderReceiver).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class CalendarJobTest {

    private final TimeZone zone = TimeZone.getDefault();

    /** The events lie around now: a zone where it is midday keeps them all on today, whatever the hour of the run. */
    @Before
    public void midday() {
        int offset = Math.floorMod(12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
    }

    @After
    public void stopKoin() {
        TimeZone.setDefault(zone);
        BillingClient.setPurchaseForTest(null, null);
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void agendaDialogListsTheComingEvents() throws Exception {
        // An event that has ended stays out; one running and one coming show, in time order.
        Start.addEvents("Review@-120", "Dentist@-10", "Standup@5");
        List<String> dialog = openAgenda();
        assertTrue(dialog.toString(), dialog.contains("Dentist\nStandup"));
        assertTrue(dialog.toString(), dialog.contains("Enable"));
    }

    @Test
    public void agendaListsAnEventRunningAcrossMidnightFromTheDaysStart() throws Exception {
        // Begun yesterday, later in the day than Standup, and running until tomorrow: today's entry starts at midnight.
        Start.addEvents("Standup@5", "Conference@" + (-24 * 60 + 30) + "/" + 48 * 60);
        String dialog = String.join("\n", openAgenda());
        assertTrue(dialog, dialog.contains("Conference") && dialog.indexOf("Conference") < dialog.indexOf("Standup"));
    }

    @Test
    public void theGlanceShowsTheNextEventAndFollowsTheProviderChanges() throws Exception {
        Start.addEvents("Standup@60");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertEquals("Standup", ((TextView) activity.findViewById(R.id.event_text_primary)).getText().toString());
        // A new event reaches the glance through the provider's change broadcast.
        Start.addEvents("Dentist@5");
        settle();
        assertEquals("Dentist", ((TextView) activity.findViewById(R.id.event_text_primary)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.event_text_secondary)).getText().toString().startsWith(" \u2022 In "));
    }

    @Test
    public void withoutThePermissionTheDialogReadsNoEvents() throws Exception {
        List<String> dialog = openAgenda();
        assertTrue(dialog.toString(), dialog.contains("No more events today"));
        assertFalse(dialog.toString(), dialog.contains("Enable"));
    }

    /**
     * Calendar events on (a pro benefit) and READ_CALENDAR gone: the receiver's rationale dialog shows, its button
     * asks for the permission and, once allowed, the glance names the coming event.
     */
    @Test
    public void withoutThePermissionItsRationaleAsksForIt() throws Exception {
        Start.addEvents("Standup@60");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        BillingClient.setPurchaseForTest("subs", "13.sub.pro.monthly");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.settle();
        // The store answers after the start; the receiver checks again at the next minute tick.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Start.settle();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals(app.getString(R.string.button_grant_permission), rationale.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CALENDAR), List.of(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Start.settle();
        assertEquals("Standup", ((TextView) activity.findViewById(R.id.event_text_primary)).getText().toString());
    }

    private static List<String> openAgenda() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertTrue(activity.findViewById(R.id.agenda_container).performLongClick());
        settle();
        return labels(activity.getWindow().getDecorView());
    }
}
