/*
 * Handles messages on a looper thread. For message 1 it checks the services' availability against
 * the required version and, for certain failure states, posts an error notification that can open
 * a resolution screen. Other message codes are ignored.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("HandlerLeak")
public final class ErrorNotificationHandler extends MessageHandler {
    public final ServicesAvailability availability;
    public final Context context;

    public ErrorNotificationHandler(ServicesAvailability availability, Context context) {
        // Uses the calling thread's looper, or the main looper when the calling thread has none,
        // so the handler can be built from any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());

        this.availability = availability;
        // Only the application context is kept, so the handler does not keep the caller's context
        // object alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                int connectedApkState = availability.checkAvailability(context,
                        ServicesVersion.REQUIRED_VERSION);
                AtomicBoolean notificationFlag = ServicesUtil.notificationFlag;
                // Only states 1, 2, 3 and 9 produce a notification; any other state returns
                // without doing anything.
                boolean fail = (connectedApkState == 1 || connectedApkState == 2 || connectedApkState == 3 || connectedApkState == 9);

                if (fail) {
                    Intent errorResolutionIntent = availability.getErrorResolutionIntent(connectedApkState, context, "n");

                    PendingIntent intentPayload;

                    if (errorResolutionIntent == null)
                        intentPayload = null;
                    else
                        intentPayload = PendingIntent.getActivity(context,
                                0, errorResolutionIntent, PendingIntentFlags.DEFAULT_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);

                    // The notification is still shown when no resolution intent exists; it then
                    // carries a null pending intent.
                    availability.showErrorNotification(context, connectedApkState, intentPayload);
                }

                break;
            default:
                break;
        }
    }
}
