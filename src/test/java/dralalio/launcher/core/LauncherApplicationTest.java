package dralalio.launcher.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.jvm.internal.Reflection;

/**
 * The start: the manifest's application starts Koin with itself as the Android context, then runs the
 * startup tasks for the stored version.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {

    // Koin is global to the JVM while Robolectric makes a new application for each test.
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void applicationStartsKoinWithItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LauncherApplication);

        Koin koin = GlobalContext.INSTANCE.get();
        Context context = koin.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        assertSame(app, context);

        // A second start, as every activity makes in onCreate, keeps the same Koin.
        LauncherApplication.Starter.start(app);
        assertSame(koin, GlobalContext.INSTANCE.get());
    }

    @Test
    public void startupTasksRunTheStepsAboveTheStoredVersionAndStoreTheNewOne() throws Exception {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A fresh install (no stored version) runs its startup tasks and stores the current version.
        awaitVersion(prefs);

        File weatherCache = new File(app.getCacheDir(), "weather");
        File oldFont = new File(app.getFilesDir(), "launcher_font.ttf");
        assertTrue(weatherCache.createNewFile() && oldFont.createNewFile());
        prefs.edit().putString("dralalio.launcher.key.CUSTOM_FONT_NAME", "Old").commit();

        // Stored 900: no step applies, the old files stay.
        prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 900).commit();
        app.onCreate();
        awaitVersion(prefs);
        assertTrue(weatherCache.exists() && oldFont.exists());

        // Stored 440: the weather cache (below 450) and the old custom font (below 500) go.
        prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 440).commit();
        app.onCreate();
        awaitVersion(prefs);
        assertFalse(weatherCache.exists());
        assertFalse(oldFont.exists());
        assertFalse(prefs.contains("dralalio.launcher.key.CUSTOM_FONT_NAME"));
    }

    /** Lets the main thread run the startup tasks (their loads go to a background thread) until 905 is stored. */
    private static void awaitVersion(SharedPreferences prefs) throws InterruptedException {
        for (int i = 0; i < 100 && prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0) != 905; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(905, prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0));
    }
}
