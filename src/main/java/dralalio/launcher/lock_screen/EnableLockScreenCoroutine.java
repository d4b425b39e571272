/*
 * Kotlin suspend lambda of arity three that turns the lock-screen action on. It stores true under
 * the preference key when accessibility is not yet ready, and refreshes the controller if a
 * refresh is pending. When LockScreenService is missing from the system's enabled accessibility
 * services, it opens the accessibility settings screen from the given view. It finishes without
 * suspending.
 */
package dralalio.launcher.lock_screen;

import kotlin.jvm.functions.Function3;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.launcher.AccessibilityChecker;
import kotlin.coroutines.Continuation;
import app.launcher.IntentLauncher;
import app.launcher.Prefs;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
public final class EnableLockScreenCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Set by invoke from its second argument before invokeSuspend runs, and used as the launch
     * source for the settings intent.
     */
    public View view;
    public final LockScreenController controller;


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        View view = this.view;
        if (!controller.isAccessibilityReady()) {
            Prefs.putBoolean(controller.preferences, "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true);
        }
        if (controller.refreshPending) {
            controller.refreshState();
        }
        AccessibilityChecker.INSTANCE.getClass();
        Context context = controller.context;
        if (!AccessibilityChecker.isServiceEnabled(context, LockScreenService.class, "enabled_accessibility_services")) {
            // IntentLauncher.putComponentExtra attaches this "package/class" form of the
            // LockScreenService component to the settings intent.
            String flattenToString = new ComponentName(context, LockScreenService.class).flattenToString();
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            IntentLauncher.putComponentExtra(intent, flattenToString);
            IntentLauncher.launch(context, intent, view);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EnableLockScreenCoroutine continuation = new EnableLockScreenCoroutine(controller, (Continuation) obj3);
        // The second argument is kept here and cast to View, so a non-View value throws
        // ClassCastException.
        continuation.view = (View) obj2;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    public EnableLockScreenCoroutine(LockScreenController controller, Continuation<? super EnableLockScreenCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.controller = controller;
    }
}
