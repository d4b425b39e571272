/*
 * Walks the manual weather-location flow on HomeActivity with the geocoder reported as absent.
 * Long-pressing the clock opens the options, Weather and Choose manually open the input dialog,
 * and the city name is submitted. Because it cannot be looked up, a latitude and longitude pair is
 * then entered. The dialog must echo them as "48.14, 11.58" before Okay saves them. The result is
 * read from default preferences and from the Koin-held AgendaController's weather snapshot. The
 * served data lists Munich at the same coordinates, so metric units give "9°".
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import app.launcher.AgendaController;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowGeocoder;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The weather location job: the home widget options' weather switch offers the location choice; "Choose manually"
 * asks for a city or address and, where no geocoder finds it, for its coordinates; the confirmed place is saved and
 * the glance's weather is fetched for it from the weather backend (its stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class WeatherLocationJobTest {
    private HttpServer server;

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
        server.stop(0);
    }

    @Test
    public void enteredCoordinatesBecomeTheWeatherLocation() throws Exception {
        server = Start.startWeather("Berlin@52.52,13.40=21.4/800;Munich@48.14,11.58=8.6/500", null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("dralalio.launcher.key.USE_METRIC_UNITS", true).commit();
        // With Geocoder.isPresent() false the city name cannot be resolved, which sends the dialog
        // on to ask for coordinates.
        ShadowGeocoder.setIsPresent(false);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.settle();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.clock).performLongClick();
        Start.settle();
        Start.tap(root, "Weather");
        Start.settle();
        Start.tap(root, "Choose manually");
        Start.settle();
        // shown() is used instead of findViewById because findViewById returns the first match in
        // tree order, which may not be the visible input.
        EditText city = (EditText) shown(root, R.id.text_input);
        city.setText("Munich");
        // IME_ACTION_DONE submits the field the way the keyboard's Done key would.
        city.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Start.settle();
        ((EditText) shown(root, R.id.text_input)).setText("48.14");
        EditText longitude = (EditText) shown(root, R.id.text_input_second);
        longitude.setText("11.58");
        longitude.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Start.settle();
        assertNotNull(Start.find(root, "48.14, 11.58"));
        Start.tap(root, "Okay");
        Start.settle();
        // 48.14 is not exact as a float, so the stored value is compared within 0.001.
        assertEquals(48.14f, prefs.getFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 0f), 0.001f);
        AgendaController agenda = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AgendaController.class), null, null);
        assertEquals("9°", agenda.weather.getWeatherSnapshot().text);
    }

    /** The shown view with that id (the open dialog's). */
    private static View shown(View view, int id) {
        // A depth-first, pre-order search that returns the first visible match. isShown is false
        // under any hidden ancestor, so views of a closed dialog never match.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no visible view has that id, which makes the caller's cast and use fail.
        return null;
    }
}
