/*
 * Robolectric tests that start the launcher's secondary screens and services and check what each
 * one does. Most tests build HomeActivity through home(), act on the screen through the Start
 * helpers, and call Start.settle after each action before asserting. The assertions read
 * Robolectric shadows (global actions performed, activities started), the finishing state of an
 * activity, views found by their text, and the SharedPreferences held in Koin. Koin's global
 * context is stopped after every test so the next test's new application can start its own.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.Start;
import dralalio.launcher.lock_screen.LockScreenService;
import dralalio.launcher.morning_mode.MorningModeNotificationActivity;

/**
 * The other entry points (issue 24): the lock screen service, morning mode's screen, the permission usage screen, Sesame's
 * config and the app integrations sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsJobTest {

    /**
     * Koin's GlobalContext lives for the whole JVM, so without this the next test's application
     * would find a container already started.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * setup() runs the activity through create, start, resume and makes it visible; settling
     * before returning lets every test begin from a home screen that has finished its start.
     */
    private static Activity home() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.settle();
        return activity;
    }

    @Test
    public void lockGestureLocksThroughTheConnectedService() throws Exception {
        // The second argument tells Start.lockGesture whether the lock screen service is
        // connected; with true it hands back the service so its shadow can be inspected.
        LockScreenService service = Start.lockGesture(home(), true);
        Start.settle();
        // The shadow of an AccessibilityService records each global action it performed, so this
        // passes only if the lock action was requested through that service.
        assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN));
    }

    @Test
    public void lockGestureWithTheServiceOffLeadsToItsSettings() throws Exception {
        Activity activity = home();
        Start.lockGesture(activity, false);
        Start.settle();
        Start.tap(activity.getWindow().getDecorView(), "I understand");
        Start.settle();
        // getNextStartedActivity takes the oldest intent started through the application and
        // returns null when none was started, hence the null check first.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started.getAction());
        // The settings extra must hold the service's flattened component name, in the form
        // "package/class", so the accessibility settings can point at this service.
        assertEquals(new ComponentName(activity, LockScreenService.class).flattenToString(),
                started.getStringExtra(":settings:fragment_args_key"));
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // The default false makes the check fail if the key was never written, so it proves the
        // tap stored the setting as enabled.
        assertTrue(prefs.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false));
    }

    @Test
    public void morningModeScreenShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(MorningModeNotificationActivity.class).setup().get();
        // root_view being found shows the layout was inflated, while isFinishing shows the screen
        // already closed itself during setup.
        assertNotNull(activity.findViewById(dralalio.launcher.R.id.root_view));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionUsageShowsTheGroupsUseAndClosesWithItsDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionUsageActivity.class)
                .putExtra(Intent.EXTRA_PERMISSION_GROUP_NAME, Start.addPermissionGroup("CALENDAR"));
        Activity activity = Robolectric.buildActivity(PermissionUsageActivity.class, intent).setup().get();
        Start.settle();
        // The expected text is read from resources, so the check follows whatever the calendar
        // string holds in the test's locale.
        String details = activity.getString(dralalio.launcher.R.string.permission_details_calendar);
        assertNotNull(Start.find(activity.getWindow().getDecorView(), details));
        Start.tap(activity.getWindow().getDecorView(), "Okay");
        Start.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sesameConfigClosesAndTheHomeScreenShowsTheIntegrationsState() throws Exception {
        Activity config = Robolectric.buildActivity(dralalio.launcher.sesame.SesameConfigActivity.class).setup().get();
        Start.settle();
        assertTrue(config.isFinishing());
        // The config screen both finishes and starts a home-category intent; if nothing were
        // started, getNextStartedActivity would return null and this line would throw.
        assertTrue(shadowOf(config.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        Activity activity = home();
        // No Sesame app: the dialog explains the integration and offers no way to turn it on.
        assertNotNull(Start.find(activity.getWindow().getDecorView(), activity.getString(dralalio.launcher.R.string.sesame_integration_explanation)));
        // Finding the keep-disabled button alongside the explanation shows the dialog opened in
        // its off state.
        assertNotNull(Start.find(activity.getWindow().getDecorView(), activity.getString(dralalio.launcher.R.string.button_keep_disabled)));
    }

    @Test
    public void installedSesameAppShowsItsProPromotionOnTheHomePage() throws Exception {
        // The Sesame app as installed: its enabled setting left in the default state.
        android.content.pm.PackageInfo sesame = new android.content.pm.PackageInfo();
        // Only a package name and matching applicationInfo are set, so the installed package keeps
        // the default enabled setting the comment above describes.
        sesame.packageName = "ninja.sesame.app.edge";
        sesame.applicationInfo = new android.content.pm.ApplicationInfo();
        sesame.applicationInfo.packageName = sesame.packageName;
        // Installing through the shadow package manager makes the package visible to later queries
        // made by the home screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(sesame);
        Activity activity = home();
        // The message lists every label on screen, so a failure shows what the home page held
        // instead of the promotion title.
        assertNotNull(Start.labels(activity.getWindow().getDecorView()).toString(),
                Start.find(activity.getWindow().getDecorView(), activity.getString(dralalio.launcher.R.string.sesame_pro_promotion_title)));
    }

    @Test
    public void integrationsSheetShowsSesamesStateAndItsSwitchAsksForTheIntegration() throws Exception {
        // The cast gives access to getHomeScreen, which the presenter factory needs.
        HomeActivity activity = (HomeActivity) home();
        // As the home screen's other sheets open: on the home screen's presenter (NotificationState), through its picker.
        app.launcher.NotificationState state = KoinJavaComponent.<app.launcher.PresenterComponents>get(app.launcher.PresenterComponents.class)
                .create(activity.getHomeScreen());
        // Collecting a new IntegrationPrefsInitializer on the state's events is what opens the
        // integrations sheet.
        state.events.collectItems(new app.launcher.IntegrationPrefsInitializer(state));
        Start.settle();
        android.view.View root = activity.getWindow().getDecorView();
        // containsAll ignores order and extra labels, so other rows on the sheet do not break the
        // check.
        assertTrue(Start.labels(root).containsAll(java.util.List.of("App integrations", "Sesame integration", "KLWP integration")));
        Start.tap(root, "KLWP integration");
        Start.settle();
        // The tapped row starts a view intent; only its data string is compared, not its action.
        assertEquals("https://help.vendor.example/article/59-klwp-integration",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // The sheet is opened again before the next row is tried.
        state.events.collectItems(new app.launcher.IntegrationPrefsInitializer(state));
        Start.settle();
        // Off with no Sesame app; turning it on asks for the integration, whose dialog explains it.
        String explanation = activity.getString(dralalio.launcher.R.string.sesame_integration_explanation);
        // Checking the explanation is absent before the tap proves the later assertNotNull comes
        // from the tap itself.
        org.junit.Assert.assertNull(Start.find(activity.getWindow().getDecorView(), explanation));
        Start.tap(activity.getWindow().getDecorView(), "Sesame integration");
        Start.settle();
        assertNotNull(Start.find(activity.getWindow().getDecorView(), explanation));
    }
}
