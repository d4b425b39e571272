/*
 * Broadcast receiver for two actions. One turns Morning Mode off through the
 * MorningModeController. The other records that the changelog notification was dismissed by
 * writing a version code to shared preferences. Both dependencies are resolved through Koin after
 * application startup has run. Intents with no action or an unrecognised action do nothing.
 */
package dralalio.launcher.notification;

import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.koin.core.Koin;
import app.launcher.MorningModeController;
import app.launcher.PreferencesHolder;
import org.koin.core.component.KoinScopeComponent;

import dralalio.launcher.core.LauncherApplication;

public final class OwnNotificationDismissedReceiver extends BroadcastReceiver implements KoinComponent {

    public static final Companion Companion = new Companion();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // With no context there is nothing to start or resolve, so the call just returns.
        if (context == null) return;

        // Runs before any Koin lookup below, on every broadcast, including ones whose intent has
        // no action.
        LauncherApplication.Starter.start(context);

        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }
        if (action != null) {
            switch (action) {
                case "deactivate_morning_mode": {
                    // Deactivate Morning Mode, resolved from this component's own scope if it has one, else from the root scope
                    ((MorningModeController) ((Object) this instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(Reflection.getOrCreateKotlinClass(MorningModeController.class), null, null)).deactivate();
                    break;
                }
                case "changelog_notification_dismissed": {
                    SharedPreferences.Editor editor = ((PreferencesHolder) ((Object) this instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(Reflection.getOrCreateKotlinClass(PreferencesHolder.class), null, null)).preferences.edit();
                    editor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 905);
                    // apply commits to memory at once and writes to disk in the background, so
                    // onReceive returns without waiting on storage.
                    editor.apply();
                    break;
                }
            }
        }
    }

    @Override
    public final Koin getKoin() {
        // Returns the globally started Koin instance rather than one tied to this receiver.
        return GlobalContext.INSTANCE.get();
    }

    public static final class Companion {
    }
}
