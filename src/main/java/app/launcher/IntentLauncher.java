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
    private IntentLauncher() {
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
}
