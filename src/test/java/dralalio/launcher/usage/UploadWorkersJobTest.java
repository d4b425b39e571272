/*
 * Robolectric tests that type slash commands on the home page and check the JSON that the
 * resulting background workers post to a local BackendAccounts server. Each test starts its own
 * server and gives it to Start.startAccounts, then calls start() to bring up the providers and the
 * home activity. type() then sends the command as key events, and await() polls the server's
 * upload list until the worker has posted. stop() runs after every test, so the next test builds a
 * fresh Koin container and port.
 */
package dralalio.launcher.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.Start;
import dralalio.launcher.savesystem.Database;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import weather.BackendAccounts;

/**
 * The upload workers (issue 23, job 4), run by WorkManager as the app starts it: "/uploadusagereport" sends the week's
 * recorded events (UsageReportUploadWorker) and "/uploadicons" the apps' custom icons (CustomIconUploadWorker) to the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class UploadWorkersJobTest {
    private HttpServer server;

    @After
    public void stop() {
        // Stopping Koin lets the next test's start create its own container; the null check covers
        // a test that failed before its server existed.
        GlobalContext.INSTANCE.stopKoin();
        if (server != null) server.stop(0);
    }

    @Test
    public void uploadUsageReportCommandSendsTheWeeksEventCounts() throws Exception {
        BackendAccounts backend = new BackendAccounts("");
        server = Start.startAccounts(backend);
        HomeActivity activity = start();
        long now = System.currentTimeMillis();
        // Each pair is an event name and its time in milliseconds. Three events fall in the last
        // minute; the fourth is 8 × 86,400,000 = 691,200,000 ms old, so app_launch should count 2,
        // not 3.
        Object[][] events = {{"app_launch", now - 60_000}, {"app_launch", now - 30_000}, {"search", now - 10_000}, {"app_launch", now - 8 * 86_400_000L}};
        Database database = KoinJavaComponent.get(Database.class);
        for (Object[] event : events) {
            // The pair is bound to the two placeholders in order, writing straight into the Event
            // table that the worker reads.
            database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Event (name, time) VALUES (?, ?)", event);
        }
        type(activity, "/uploadusagereport");
        JsonObject upload = await(backend.uploads.reports), report = upload.getAsJsonObject("events");
        // The build facts: the manifest's version and the day the device installed the launcher.
        assertEquals(905, upload.get("versionCode").getAsInt());
        assertEquals("1.9.5", upload.get("versionName").getAsString());
        // A date starting with 1970 would mean the date was built from a zero timestamp.
        assertFalse(upload.get("date").getAsString().startsWith("1970"));
        // The event of eight days ago is outside the week.
        assertEquals(2, report.get("app_launch").getAsInt());
        assertEquals(1, report.get("search").getAsInt());
        // Settling first lets the worker store its next report time after the post; a value later
        // than now shows the next upload was scheduled.
        Start.settle();
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        assertTrue(prefs.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0) > now);
    }

    @Test
    public void uploadIconsCommandSendsTheAppsCustomIcons() throws Exception {
        BackendAccounts backend = new BackendAccounts("");
        server = Start.startAccounts(backend);
        Start.installApps("Alpha", "Bravo");
        HomeActivity activity = start();
        Database database = KoinJavaComponent.get(Database.class);
        // Only Bravo gets a custom icon, so the upload should list exactly one app; Alpha keeps
        // none.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE App SET custom_icon_kind = 'pack', custom_icon_package_name = 'com.example.pack', custom_icon_resource_name = 'bravo_icon' WHERE package_name = 'com.example.bravo'");
        type(activity, "/uploadicons");
        List<?> icons = new Gson().fromJson(await(backend.uploads.iconUploads).get("icons"), List.class);
        assertEquals(1, icons.size());
        assertEquals("com.example.bravo", ((java.util.Map<?, ?>) icons.get(0)).get("package"));
        assertEquals("bravo_icon", ((java.util.Map<?, ?>) icons.get(0)).get("resourceName"));
    }

    private static HomeActivity start() throws InterruptedException {
        Start.startProviders();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.restoreDefaultKeyMode(activity);
        Start.settle();
        return activity;
    }

    /** Types the text's keys on the home page, then Enter: the "/" opens the search page, Enter runs the command. */
    private static void type(HomeActivity activity, String text) throws InterruptedException {
        for (char c : (text + "\n").toCharArray()) {
            // Letters map by name, so 'u' becomes "KEYCODE_U"; only '/' and the appended '\n' need
            // their own codes.
            int code = c == '/' ? KeyEvent.KEYCODE_SLASH : c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(c));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            // Idling 250 ms after each key lets the page react, for example by opening the search
            // page on '/', before the next key arrives.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
    }

    /** The first upload that the stand-in takes, waiting for WorkManager to run the worker (at most ten seconds). */
    private static JsonObject await(List<JsonObject> uploads) throws InterruptedException {
        // At most 100 rounds of 100 ms, about ten seconds: sleeping gives the worker thread time,
        // idling runs main-thread tasks, and the loop stops once a post arrives.
        for (int i = 0; i < 100 && uploads.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Exactly one entry, so a second post from the worker also fails the test.
        assertEquals(1, uploads.size());
        return uploads.get(0);
    }
}
