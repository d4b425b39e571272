/*
 * Fills a dialog asking the user to enable notification dots: a short title, an explanatory
 * subtitle with a help link, one change-settings button, and a dismiss listener, all tied to the
 * same DialogHost.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;
import dralalio.launcher.notification.DialogHost;
import dralalio.launcher.notification.DismissLambda;

public final class NotificationDotsAction extends Lambda implements Function1 {
    public final DialogHost notification;

    @Override
    public final Object invoke(Object obj) {
        DialogActions dialogActions = (DialogActions) obj;
        dialogActions.setTitle(dialogActions.getText(R.string.notification_dots_enable_title_short));
        dialogActions.setSubtitle(dialogActions.getText(R.string.notification_dots_enable_text), "https://help.app.example/article/131-enabling-notification-dots");
        // Adds the change-settings button, whose ChangeSettingsListener is bound to the host; the
        // remaining arguments are passed exactly as shown.
        DialogActions.Defaults.addEditTextDefault(
                dialogActions,
                dialogActions.getText(R.string.button_change_settings),
                null,
                false,
                false,
                false,
                new ChangeSettingsListener(this.notification, null),
                30);
        // Dismissal is reported to the same host through DismissLambda, so the host hears both the
        // button and a dismiss.
        dialogActions.setOnDismissListener(new DismissLambda(this.notification, null));
        return Unit.INSTANCE;
    }

    public NotificationDotsAction(DialogHost notificationSettingsHandler) {
        // The arity of 1 matches invoke, which takes the DialogActions to configure.
        super(1);
        this.notification = notificationSettingsHandler;
    }
}
