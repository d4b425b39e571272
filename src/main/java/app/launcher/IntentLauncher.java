package app.launcher;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Starts activities from launcher views, animated from the tapped view.
 */
public final class IntentLauncher {
    /** The one instance, which ConditionalResultFunction gives as its non-null marker. */
    public static final IntentLauncher INSTANCE = new IntentLauncher();

    private IntentLauncher() {
    }

    /**
     * Adds the flags for starting an app from the launcher: a new task and, with resetTask, the
     * app's task brought forward as the app left it (as ShortcutActionHandler does for Sesame
     * actions).
     */
    public static Intent addLaunchFlags(Intent intent, boolean resetTask) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (resetTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return intent;
    }

    /** Starts the intent in a new task; when no app can open it, a "not available" toast shows. */
    public static void launch(Context context, Intent intent, View view) {
        Bundle options = null;
        if (view != null) {
            options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException | SecurityException e) {
            CrashLogger.showAppNotAvailableToast(context);
        }
    }

    /** As {@link #launch}: when no app can open the intent, a "not available" toast shows instead. */
    public static void startActivitySafely(Context context, Intent intent, View view) {
        launch(context, intent, view);
    }

    /** launch under the name KlwpHelpClickHandler gives it. */
    public static void startActivity(Context context, Intent intent, View view) {
        launch(context, intent, view);
    }

    /** Points a system settings screen at one component (its flattened name): the entry it highlights. */
    public static Intent putComponentExtra(Intent intent, String flattenedComponent) {
        return intent.putExtra(":settings:fragment_args_key", flattenedComponent);
    }
}
