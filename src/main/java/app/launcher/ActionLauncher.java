package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Sends a notification action's PendingIntent from the tapped view: ActivityStarter under the name its callers use. */
public final class ActionLauncher {
    public static final ActionLauncher INSTANCE = new ActionLauncher();

    private ActionLauncher() {
    }

    public static boolean launch(Context context, View anchorView, PendingIntent pendingIntent, Intent fillIn) {
        return ActivityStarter.startPendingIntent(context, anchorView, pendingIntent, fillIn);
    }
}
