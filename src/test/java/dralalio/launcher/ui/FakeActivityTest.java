/*
 * Robolectric test that FakeActivity is offered for the home intent only while its component is
 * explicitly enabled. It queries the package manager for MAIN plus HOME activities before
 * enabling, after enabling, and after resetting the component to its default state.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The default-launcher prompt: FakeActivity answers the home intent only while it is enabled. */
@RunWith(RobolectricTestRunner.class)
public class FakeActivityTest {

    // Koin is global to the JVM while Robolectric makes a new application for each test.
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Resolves the home intent with no flags and matches by class name only, so any package
     * declaring that class would count.
     */
    private static boolean homeResolvesTo(PackageManager pm, ComponentName component) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> found = pm.queryIntentActivities(home, 0);
        for (ResolveInfo info : found) {
            if (info.activityInfo.name.equals(component.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeChooserSeesFakeActivityOnlyWhileEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        ComponentName fake = new ComponentName(context, FakeActivity.class);

        // Starting false shows the manifest leaves the component off for the home intent.
        assertFalse(homeResolvesTo(pm, fake));
        pm.setComponentEnabledSetting(fake, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        assertTrue(homeResolvesTo(pm, fake));
        // COMPONENT_ENABLED_STATE_DEFAULT returns to the manifest's state, which the first
        // assertion showed does not answer home; DONT_KILL_APP keeps the test process alive.
        pm.setComponentEnabledSetting(fake, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        assertFalse(homeResolvesTo(pm, fake));
    }
}
