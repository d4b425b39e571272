/*
 * Runnable that, when run, cancels the notification with the stored id through the notification
 * manager held by the given foreground service.
 */
package app.launcher;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {

    public final SystemForegroundService service;
    /**
     * Id handed to cancel; it must equal the id the notification was posted under, or nothing is
     * removed.
     */
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        this.service.mNotificationManager.cancel(this.notificationId);
    }
}
