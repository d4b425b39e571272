package dralalio.launcher.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.ui.HomeActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import weather.BackendAccounts;

/**
 * The takeout request (issue 23, job 4): with the wellbeing initiative joined, the home page's wellbeing card opens the
 * digital wellbeing sheet, whose "Request my data" (RequestDataAction, TakeoutRequestCoroutine) asks the backend
 * stand-in for a takeout: its link opens from the answer's dialog, and an install without a kept report is told that
 * nothing is processed yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class TakeoutJobTest {
    private HttpServer server;

    @After
    public void stop() {
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of());
        GlobalContext.INSTANCE.stopKoin();
        if (server != null) server.stop(0);
    }

    @Test
    public void requestMyDataOpensTheTakeoutLinkThatTheBackendAnswers() throws Exception {
        BackendAccounts backend = new BackendAccounts("");
        server = Start.startAccounts(backend);
        // The stand-in keeps a usage report of this install's anonymous identity.
        JsonObject report = new JsonObject();
        report.addProperty("identity", IDENTITY);
        backend.uploads.reports.add(report);
        HomeActivity home = openSheetAndRequest();
        View root = home.getWindow().getDecorView();
        Start.tap(root, "Open link");
        Start.settle();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertNotNull("no link opened", sent);
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // The link is the stand-in's takeout of the anonymous identity that the request carried.
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/takeout/" + IDENTITY, sent.getDataString());
    }

    @Test
    public void requestMyDataBeforeAnyReportSaysNothingIsProcessedYet() throws Exception {
        server = Start.startAccounts(new BackendAccounts(""));
        HomeActivity home = openSheetAndRequest();
        View root = home.getWindow().getDecorView();
        assertNotNull(Start.find(root, "No data of this device has been processed yet. Please try again later."));
        assertNull(Start.find(root, "Open link"));
    }

    private static final String IDENTITY = "6f1c2a4e-8d1b-4c55-9a7e-3b2d1e0f9a88";

    /**
     * The home page's wellbeing card opens the digital wellbeing sheet, whose Request my data asks the backend; the
     * home page once the answer shows.
     */
    private static HomeActivity openSheetAndRequest() throws InterruptedException {
        // The remote config (the stand-in's server values) allows the wellbeing card and keeps this version current
        // (no update prompt, whose card takes the same place); the user has joined the initiative and has seen the
        // onboarding bundle (its step's done bit, 64, beside the fresh install's 42937).
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of("allow_wellbeing_opt_in_prompt", "true",
                "app_version_expiration_length", String.valueOf(100 * 365 * 86_400_000L)));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", true)
                .putString("dralalio.launcher.key.USER_IDENTITY", IDENTITY)
                .putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 42937L | 64L)
                .putLong("dralalio.launcher.key.FIRST_START_TIME", 1L).commit();
        // A start after these were stored (the application's start reads the onboarding steps).
        Start.restartApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.settle();
        View root = home.getWindow().getDecorView();
        Start.row(root, "Take part in wellbeing research").findViewById(R.id.tutorial_dismiss).performClick();
        Start.settle();
        assertNotNull(Start.find(root, "Digital wellbeing initiative"));
        Start.tap(root, "Request my data");
        Start.settle();
        Start.settle();
        return home;
    }
}
