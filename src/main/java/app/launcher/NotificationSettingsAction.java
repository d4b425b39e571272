/*
 * Fills a DialogSheet with notification summary settings and returns Unit. A title, an
 * experimental note and two fixed items are always added. If a listener instance exists and access
 * is enabled, the selected apps, two switches and cancel and confirm buttons follow, though the
 * app and switch items need a batch controller. Otherwise a single button asks for notification
 * access. Switch states come from the preferences held by the NotificationState.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;
import dralalio.launcher.notification.NotificationListener;

import java.util.List;

public final class NotificationSettingsAction
        extends Lambda implements Transformer {
    public final NotificationState settings;

    public NotificationSettingsAction(NotificationState notificationState) {
        super(1);
        this.settings = notificationState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DialogSheet, or the cast throws ClassCastException.
        DialogSheet dialogSheet = (DialogSheet) obj;
        dialogSheet.setTitle(dialogSheet.getText(R.string.notification_summary));
        dialogSheet.setMessage(dialogSheet.getText(R.string.notification_summary_experimental_note), false);
        // Items 0 and 1 are added in every case, before access is checked.
        DialogSheet.DialogSheetDefaults.addItem(dialogSheet, 0, dialogSheet.getText(R.string.notification_summary_reduce_interruptions), dialogSheet.getText(R.string.notification_summary_reduce_interruptions_summary), dialogSheet.getDrawable(R.drawable.ic_snooze), null, 16);
        DialogSheet.DialogSheetDefaults.addItem(dialogSheet, 1, dialogSheet.getText(R.string.notification_summary_no_missing_out), dialogSheet.getText(R.string.notification_summary_no_missing_out_summary), dialogSheet.getDrawable(R.drawable.ic_urgent_message), null, 16);
        NotificationListener listener = NotificationListener.Companion.getInstance();
        NotificationState notificationState = this.settings;
        // Short-circuiting skips the access check when there is no listener, and the else branch
        // never dereferences the null listener.
        boolean hasAccess = listener != null && notificationState.access.isEnabled();
        if (hasAccess) {
            List list = notificationState.batchSettings.getState().selectedApps;
            // An empty selection shows the zero-quantity plural; otherwise the selected apps are
            // joined through AppNameFormatter.
            String selectedApps = list.isEmpty() ? dialogSheet.getContext().getResources().getQuantityString(R.plurals.select_apps, 0, 0) : ListUtils.joinToString(list, null, null, null, AppNameFormatter.INSTANCE, 31);
            // Without a batch controller, the selection text is computed but no item shows it, and
            // only the buttons below are added.
            if (listener.batchController != null) {
                DialogSheet.DialogSheetDefaults.addItem(dialogSheet, 2, dialogSheet.getText(R.string.notification_summary_choose_apps), selectedApps, null, new ChooseAppsAction(notificationState, dialogSheet), 40);
                CharSequence includeSilentTitle = dialogSheet.getText(R.string.notification_summary_include_silent);
                CharSequence includeSilentSummary = dialogSheet.getText(R.string.notification_summary_include_silent_summary);
                NotificationState notificationState2 = this.settings;
                // The two fallbacks differ: silent notifications count as off unless stored, while
                // conversations count as excluded unless stored, since that second default is
                // true.
                DialogSheet.DialogSheetDefaults.addSwitchItem(dialogSheet, 3, includeSilentTitle, includeSilentSummary, null, new IncludeSilentToggle(notificationState), notificationState2.preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false), 8);
                CharSequence excludeConversationsTitle = dialogSheet.getText(R.string.notification_summary_exclude_conversations);
                CharSequence excludeConversationsSummary = dialogSheet.getText(R.string.notification_summary_exclude_conversations_summary);
                NotificationState notificationState3 = this.settings;
                DialogSheet.DialogSheetDefaults.addSwitchItem(dialogSheet, 4, excludeConversationsTitle, excludeConversationsSummary, null, new ExcludeConversationsToggle(notificationState3), notificationState3.preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true), 8);
            }
            // The last argument is true only when a batch controller exists, the same condition
            // that decides whether items 2 to 4 were added.
            dialogSheet.setButtons(new SummaryCancelAction(this.settings), new SummaryConfirmAction(this.settings, listener), listener.batchController != null);
        } else {
            CharSequence allowAccessText = dialogSheet.getText(R.string.notification_onboarding_button_allow_notification_access);
            RequestNotificationAccessAction requestAccessAction = new RequestNotificationAccessAction(this.settings);
            // Null is passed for the second argument.
            dialogSheet.setPrimaryButton(allowAccessText, null, requestAccessAction);
        }
        return Unit.INSTANCE;
    }
}
