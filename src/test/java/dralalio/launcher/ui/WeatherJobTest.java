package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import app.launcher.AgendaController;
import app.launcher.NextChange;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.settings.SettingsActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The weather jobs: the forecast that the weather backend (its stand-in) gives for the saved location reaches the
 * glance's weather, which stays hidden behind the pro gate with billing unpaid and shows once the store reports a
 * purchase (set through the billing stand-in's test call); a failed fetch gives no weather; with
 * the automatic location the device's location is read, stored and used for the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class WeatherJobTest {
    private static final String DATA = "Berlin@52.52,13.40=21.4/800,19/500;Munich@48.14,11.58=8.6/500,9/500";

    private HttpServer server;

    @After
    public void stop() {
        BillingClient.setPurchaseForTest(null, null);
        GlobalContext.INSTANCE.stopKoin();
        server.stop(0);
    }

    @Test
    public void theForecastOfTheSavedLocationStaysBehindTheProGate() throws Exception {
        server = Start.startWeather(DATA, null);
        prefs().edit().putBoolean("dralalio.launcher.key.USE_METRIC_UNITS", true).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertEquals("21°", weather().text);
        assertNoWeather(activity);
    }

    /** Only a purchase that the store reports (set through the billing stand-in) opens the gate. */
    @Test
    public void aPurchaseOpensTheGateToTheGlancesWeather() throws Exception {
        server = Start.startWeather(DATA, null);
        prefs().edit().putBoolean("dralalio.launcher.key.USE_METRIC_UNITS", true).commit();
        BillingClient.setPurchaseForTest("subs", "13.sub.pro.monthly");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        TextView view = activity.findViewById(R.id.weather_temperature);
        assertTrue(view.isShown());
        assertEquals("21°", view.getText().toString());
    }

    /** A purchase that the store reports later (the settings' refresh) redraws the open home page's glance. */
    @Test
    public void aPurchaseReportedLaterShowsTheWeatherOnTheOpenGlance() throws Exception {
        server = Start.startWeather(DATA, null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertNoWeather(activity);
        BillingClient.setPurchaseForTest("subs", "13.sub.pro.monthly");
        Robolectric.buildActivity(SettingsActivity.class).setup();
        settle();
        assertTrue(activity.findViewById(R.id.weather_temperature).isShown());
    }

    @Test
    public void aFailedFetchShowsNoWeather() throws Exception {
        server = Start.startWeather(DATA, "0,0");
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        assertNull(weather());
    }

    @Test
    public void theAutomaticLocationIsStoredAndUsedForTheRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = Start.startWeather(DATA, null);
        prefs().edit().putBoolean("dralalio.launcher.key.USE_METRIC_UNITS", true)
                .putBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location munich = new Location(LocationManager.GPS_PROVIDER);
        munich.setLatitude(48.14);
        munich.setLongitude(11.58);
        munich.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(munich);

        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        assertEquals("9°", weather().text);
        assertEquals(48.14f, prefs().getFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 0f), 0.001f);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The glance's weather: the next change of the forecast that the glance's WeatherLoader holds. */
    private static NextChange weather() {
        AgendaController agenda = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AgendaController.class), null, null);
        return agenda.weather.getWeatherSnapshot();
    }

    private static void assertNoWeather(HomeActivity activity) {
        TextView view = activity.findViewById(R.id.weather_temperature);
        assertTrue(!view.isShown() || view.getText().length() == 0);
    }

    /** The fetch runs on the IO threads; the main looper then shows what it posts. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }
}
