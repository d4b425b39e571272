package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dralalio.launcher.Start;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The home activity's start checks (StartupChecks): a first start keeps its time and the onboarding's default flags,
 * a later start leaves them; the default-launcher state is read, so the set-as-default card shows while another app
 * is the home app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartupChecksJobTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void setAsDefaultCardShowsWhenAnotherAppIsTheHomeApp() throws Exception {
        // Another home app, which the package manager answers the home intent with.
        ComponentName other = new ComponentName("com.other.home", "com.other.home.Home");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.setPriority(1);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(other, filter);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertNotNull(Start.labels(home.getWindow().getDecorView()).toString(),
                Start.find(home.getWindow().getDecorView(), "Set this app as your default home app?"));
    }

    @Test
    public void firstStartKeepsItsTimeAndTheDefaultFlagsAndALaterStartLeavesThem() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The version is not outdated, so no update card takes the card's place.
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of("app_version_expiration_length", "999999999999999"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of());
        long firstStart = prefs.getLong("dralalio.launcher.key.FIRST_START_TIME", 0);
        assertTrue(firstStart > 0);
        // The default flags: the onboarding bundle done (64), hiding apps (8, not subscribed) and the left alphabet (32)
        // to do; the last of their cards shows.
        long flags = prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0);
        assertEquals(64L, flags & (64L | 32L | 8L));
        assertNotNull(Start.labels(home.get().getWindow().getDecorView()).toString(), Start.find(home.get().getWindow().getDecorView(), "The alphabet can also be shown on the left side."));

        prefs.edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", -1L).commit();
        home = Start.restart(home);
        assertEquals(firstStart, prefs.getLong("dralalio.launcher.key.FIRST_START_TIME", 0));
        assertEquals(-1L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0));
    }
}
