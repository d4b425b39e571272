/*
 * Click handler for one notification action. If the record carries a filter whose key equals the
 * action's key, the tap removes that filter from the settings view and stops there. Otherwise the
 * action's pending intent, when present, is launched through ActionLauncher using the entry's
 * context and the tapped view.
 */
package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import dralalio.launcher.notification.NotificationSettingsView;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationEntry context;
    public final NotificationSettingsView manager;
    public final RecordDigest record;
    public final NotificationAction action;

    public NotificationClickListener(NotificationEntry notificationEntry, NotificationSettingsView notificationManager, RecordDigest record, NotificationAction notification) {
        this.context = notificationEntry;
        this.manager = notificationManager;
        this.record = record;
        this.action = notification;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotificationFilter snapshotCategory = this.record.filter;
        NotificationAction notification = this.action;
        // The null check on the filter runs before the key comparison, so a record without a
        // filter always falls through to the intent branch.
        if (snapshotCategory != null && Equality.equal(notification.key, snapshotCategory.key)) {
            manager.removeFilter(snapshotCategory, null);
            return;
        }
        PendingIntent intent = notification.pendingIntent;
        // A null intent leaves the click with no effect.
        if (intent != null) {
            ActionLauncher action = ActionLauncher.INSTANCE;
            Context context = this.context.context;
            action.getClass();
            ActionLauncher.launch(context, view, intent, null);
        }
    }
}
