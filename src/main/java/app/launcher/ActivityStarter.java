package app.launcher;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Sends a PendingIntent that opens an activity, animated from the view that was tapped.
 */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    /** Returns false when the intent was cancelled and could not be sent. */
    public static boolean startPendingIntent(Context context, View anchorView, PendingIntent pendingIntent, Intent fillIn) {
        Bundle options = null;
        if (anchorView != null) {
            options = ActivityOptions.makeClipRevealAnimation(anchorView, 0, 0, anchorView.getWidth(),
                    anchorView.getHeight()).toBundle();
        }
        try {
            pendingIntent.send(context, 0, fillIn, null, null, null, options);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }
}
