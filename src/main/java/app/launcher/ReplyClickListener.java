/*
 * Runs the click on a notification's action chip. Of the four fields, onClick reads only
 * replyAction; the entry, settings view and render data are held but not read here. A missing
 * intent and a false return from ActivityStarter.startPendingIntent both lead to CrashLogger's
 * app-not-available toast.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.notification.NotificationSettingsView;

/**
 * Click on a notification's action chip: sends the action's intent; a toast tells when it could
 * not be sent.
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final NotificationEntry entry;
    public final NotificationSettingsView settingsView;
    public final RecordDigest renderData;
    public final ReplyAction replyAction;

    public ReplyClickListener(NotificationEntry entry, NotificationSettingsView settingsView, RecordDigest renderData,
            ReplyAction replyAction) {
        this.entry = entry;
        this.settingsView = settingsView;
        this.renderData = renderData;
        this.replyAction = replyAction;
    }

    @Override
    public void onClick(View view) {
        // The null check short-circuits, so startPendingIntent is only called when the action has
        // an intent.
        if (replyAction.intent == null
                || !ActivityStarter.startPendingIntent(view.getContext(), view, replyAction.intent, null)) {
            CrashLogger.showAppNotAvailableToast(view.getContext());
        }
    }
}
