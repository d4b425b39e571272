/*
 * Fills the notification section of an options sheet when invoked with that sheet. It sets the
 * title and adds two toggle items, one for notification previews and one for the notification
 * summary, each wired to an action over the shared NotificationState. The summary item reflects
 * the running listener, if there is one, and the lambda always returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.OptionsSheet;
import dralalio.launcher.dialog.SheetIcon;
import dralalio.launcher.notification.NotificationListener;

public final class NotificationOnboardingAction extends Lambda implements Transformer {
    public final NotificationState component;

    @Override
    public final Object invoke(Object obj) {
        OptionsSheet sheet = (OptionsSheet) obj;
        sheet.setTitle(sheet.getString(R.string.notifications));
        CharSequence previewsTitle = sheet.getString(R.string.pref_notification_previews);
        CharSequence previewsDescription = sheet.getString(R.string.notification_onboarding_title);
        SheetIcon previewsIcon = sheet.getSectionAt(R.drawable.ic_message_24dp);
        NotificationState state = component;
        sheet.addItemWithAction(0, previewsTitle, previewsDescription, previewsIcon, new TogglePreviewsAction(state), state.batcher.batchConfig());
        // The listener instance may be absent; with no listener, the summary item shows the plain
        // description and starts unchecked.
        NotificationListener litener = NotificationListener.instanceRef.getInstance();
        NotificationBatcher batcher = null;
        if (litener != null) {
            batcher = litener.batcher;
        }
        boolean batchingActive = state.batcher.isBatchingActive();
        String summary = batcher != null ? batcher.getArrivalSummary() : null;
        String description = summary != null ? StringFormatter.format(sheet.getContext(), R.string.concatenation_dot, 0, R.string.notification_summary_description, summary, null) : sheet.getContext().getString(R.string.notification_summary_description);
        CharSequence summaryTitle = sheet.getString(R.string.notification_summary);
        SheetIcon summaryIcon = sheet.getSectionAt(R.drawable.ic_inbox_niagara_river);
        // Checked only when a listener batcher exists and the state's batcher reports batching as
        // active. For example, active batching with no running listener still gives false.
        sheet.addItemWithAction(1, summaryTitle, description, summaryIcon, new ToggleSummaryAction(state), batcher != null && batchingActive);
        return Unit.INSTANCE;
    }

    public NotificationOnboardingAction(NotificationState notificationState) {
        super(1);
        this.component = notificationState;
    }
}
