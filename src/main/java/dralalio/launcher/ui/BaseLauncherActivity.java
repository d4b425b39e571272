/*
 * Lifecycle wiring shared by launcher screens. Services come from Koin through the provider
 * lambdas, each through a lazy, so each is resolved on first read. onCreate installs a view
 * factory, may close the screen through the launch guard, and then hooks up the dialog manager and
 * the result handler. While the activity is resumed and tracking is on, it sits in the home
 * screen's refreshables, and refresh relaunches the home intent. Back presses go to the dialog
 * manager, then to shouldInterceptBack, then to the platform, and Escape counts as back.
 */
package dralalio.launcher.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.HostActivity;
import app.launcher.ActivityHost;
import common.ActivityResultHandler;
import app.launcher.AuthStore;
import app.launcher.ColorScheme;
import app.launcher.CrashLogger;
import app.launcher.CrashReporter;
import app.launcher.DialogModel;
import app.launcher.DialogPriority;
import app.launcher.HomeScreen;
import common.LaunchGuard;
import app.launcher.Strings;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;

/**
 * Base class for the launcher's activities
 */
public abstract class BaseLauncherActivity extends HostActivity implements ActivityHost, HomeScreen.Refreshable
{
    /**
     * Set through setDialogPresenter and null when none is set. onDestroy reads it to schedule the
     * dialog's auto-dismiss.
     */
    public dralalio.launcher.dialog.BaseDialogController<? extends DialogModel> currentDialog;

    /**
     * The service lazies use SYNCHRONIZED mode, so each provider runs at most once even on
     * concurrent first reads. Each provider receives this activity as its ComponentCallbacks.
     */
    public final Lazy routerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new RouterProvider(this)
    );
    public final Lazy activityTrackerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ActivityTrackerProvider(this)
    );
    public final Lazy dialogManagerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new DialogManagerProvider(this)
    );
    public final Lazy prefsLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new SharedPreferencesProvider(this)
    );
    public final Lazy activityResultHandlerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ActivityResultHandlerProvider(this)
    );
    public final Lazy permissionHandlerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new PermissionHandlerProvider(this)
    );
    /** The same lazy AuthStore under the name PermissionUsageActivity reads. */
    public final Lazy permissionHandler = permissionHandlerLazy;
    public final Lazy backInterceptorLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new BackInterceptorProvider(this)
    );

    /**
     * NONE mode takes no lock, so the first read must come from a single thread. The cast expects
     * getSystemService to return an InputMethodManager.
     */
    public final Lazy inputMethodManagerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new Function0<InputMethodManager>() {
                @Override
                public InputMethodManager invoke() {
                    final Object systemService = getSystemService(INPUT_METHOD_SERVICE);
                    return (InputMethodManager) systemService;
                }
            }
    );

    /**
     * This is the value trackingEnabled returns. A subclass that overrides trackingEnabled to
     * return false stays out of refreshables, and refresh throws for it.
     */
    public final boolean trackingEnabledByDefault = true;

    /**
     * Whether this activity registers itself with the home screen for refresh callbacks while resumed
     */
    public boolean trackingEnabled() {
        return trackingEnabledByDefault;
    }

    /** Returns true if this activity consumed the back press */
    public boolean shouldInterceptBack() {
        // Returning false leaves the back press to the platform after the dialog manager declines
        // it.
        return false;
    }

    public final void relaunchHome() {
        // An explicit HOME intent limited to this package. With SINGLE_TOP, an existing instance
        // already on top receives the intent instead of a new one being stacked.
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage("dralalio.launcher");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Marks the intent as started by the launcher itself
        intent.putExtra("dralalio.launcher.launchedItself", true);
        // A missing home activity shows the generic error toast. Any other exception shows a short
        // toast and is logged and reported instead of propagating.
        try {
            startActivity(intent);
        }
        catch (final ActivityNotFoundException e) {
            CrashLogger.showUnknownErrorToast(this);
        }
        catch (final Exception e) {
            Toast.makeText(this, getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show();
            CrashLogger.logAndReport(e);
        }
    }

    public final void recreateWithAnimation() {
        // The new intent carries none of the current intent's extras. finish runs before
        // startActivity, and the bundle supplies the enter and exit animations.
        final Intent intent = new Intent(this, getClass());
        final Bundle animation = ActivityOptions.makeCustomAnimation(this,
                R.anim.fade_in_delayed,
                R.anim.fade_out_from_top)
                .toBundle();
        finish();
        startActivity(intent, animation);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on after the superclass has handled it, whatever its requestCode.
        getActivityResultHandler().dispatchActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(
        int requestCode, String[] permissions, int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The platform delivers empty arrays when the permission request is interrupted, so
        // nothing is forwarded in that case.
        if (permissions.length == 0) {
            return;
        }
        // Mismatched lengths throw. For example, 2 permissions with 1 grant result fail here, so
        // AuthStore only receives parallel arrays.
        if (permissions.length != grantResults.length) {
            throw new IllegalArgumentException(
                    Strings.concat("permissions size (", permissions.length, " != grantResults size (", grantResults.length)
            );
        }
        ((AuthStore) permissionHandlerLazy.getValue()).onRequestPermissionsResult(this, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first, before super.onCreate and before any lazy service is read.
        LauncherApplication.Companion.setup(this);
        final LayoutInflater layoutInflater = getLayoutInflater();
        // An inflater accepts only one factory, so ours is set only when none exists. If a factory
        // that is not a ViewFactory is already present, this is logged and inflation proceeds
        // without ours.
        if (layoutInflater.getFactory() == null) {
            layoutInflater.setFactory2(new ViewFactory(this));
        }
        else if (!(layoutInflater.getFactory2() instanceof ViewFactory)) {
            CrashReporter.INSTANCE.log("The Activity's LayoutInflater already has a factory installed so we can not install ours");
        }
        // Called after the factory step, so the factory is already in place while the superclass
        // runs.
        super.onCreate(savedInstanceState);

        // The home activity itself is never closed by the launch guard, nor the screen that shows why it closed.
        if (!(this instanceof HomeActivity) && !(this instanceof AccessDeniedActivity)) {
            // When the guard says to finish, the screen closes and returns before the dialog and
            // result-handler hooks are registered.
            if (LaunchGuard.Companion.shouldFinish((SharedPreferences) prefsLazy.getValue())) {
                finish();
                return;
            }
        }

        // Clears this activity from the dialog manager, then lets the result handler observe it.
        // Both steps run only for a screen the guard let stay.
        getDialogManager().removeItem(this);
        getActivityResultHandler().observeActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read into a local so the null check and the call use the same reference.
        final dralalio.launcher.dialog.BaseDialogController<? extends DialogModel> dialog = this.currentDialog;
        if (dialog != null) {
            dialog.scheduleAutoDismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (
                // Escape key
                keyCode == KeyEvent.KEYCODE_ESCAPE
        ) {
            // Escape is handled as back and reported as consumed.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Removal happens before super.onPause, and onResume adds after super.onResume. The
        // activity is therefore refreshable only between those two calls.
        if (trackingEnabled()) {
            getHomeScreen().refreshables.remove(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trackingEnabled()) {
            getHomeScreen().refreshables.add(this);
        }
    }

    @Override
    public final void onBackPressed() {
        // The dialog manager gets the first claim, then the subclass hook. Only when both decline
        // does the platform handle back.
        if (getDialogManager().selectItem(this, false)) {
            // Consumed by the dialog manager
            return;
        }
        else if (shouldInterceptBack()) {
            // Consumed by this activity
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-show the selected dialog when its priority differs from the current state
        final DialogModel selection = getDialogManager().getSelection();
        if (selection != null) {
            final DialogPriority priority = selection.priority;
            // A null priority skips the re-show, and so does a priority equal to getDrawerState().
            if (
                    priority != null
                    && priority != getDrawerState()
            ) {
                dralalio.launcher.dialog.ItemPickerActions.Defaults.addItemDefault(getDialogManager(), selection, false, null, 4);
            }
        }
    }

    /**
     * Relaunches the home screen
     */
    @Override
    public final void refresh() {
        // refresh is valid only for tracked activities. An untracked one is never added to
        // refreshables, so being called here means a broken state.
        if (!trackingEnabled()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        relaunchHome();
    }

    public final dralalio.launcher.dialog.ItemPickerActions getDialogManager() {
        // These getters resolve their lazy on first use and cast the result. A binding of a
        // different type fails here with a ClassCastException.
        return (dralalio.launcher.dialog.ItemPickerActions) dialogManagerLazy.getValue();
    }

    public final ActivityResultHandler getActivityResultHandler() {
        return (ActivityResultHandler) activityResultHandlerLazy.getValue();
    }

    public final ColorScheme getRouter() {
        return (ColorScheme) routerLazy.getValue();
    }

    @Override
    public final BaseLauncherActivity getNavigator() {
        // The activity acts as its own navigator.
        return this;
    }

    @Override
    public final void setDialogPresenter(
            dralalio.launcher.dialog.BaseDialogController<? extends DialogModel> dialog
    ) {
        this.currentDialog = dialog;
    }

    @Override
    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) inputMethodManagerLazy.getValue();
    }

    public final HomeScreen getHomeScreen() {
        return (HomeScreen) activityTrackerLazy.getValue();
    }

    /**
     * pageViewModel, launcherService and launcherApp alias the getters above and share the same
     * lazy instances.
     */
    public final HomeScreen pageViewModel() {
        return getHomeScreen();
    }

    public final ColorScheme launcherService() {
        return getRouter();
    }

    public final ActivityResultHandler launcherApp() {
        return getActivityResultHandler();
    }

    public final SharedPreferences getPrefs() {
        // The same instance the launch guard reads in onCreate.
        return (SharedPreferences) prefsLazy.getValue();
    }

    @Override
    public final dralalio.launcher.dialog.BaseDialogController<? extends DialogModel> getDialogPresenter() {
        // Returns null until a dialog presenter has been set.
        return this.currentDialog;
    }
}
