package dralalio.launcher.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.internal.Reflection;

/** The start: the manifest's application starts Koin with itself as the Android context. */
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
}
