/*
 * Callback that fills a MessageDialog with notification-access text and a settings button, then
 * returns Unit as Kotlin lambdas expect.
 */
package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.dialog.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the dialog shown when morning mode has no notification access,
 * with a button leading to the settings.
 */
public final class MorningModeNotificationAction extends Lambda<Object> implements Transformer<Object, Object> {
    public final DataStore owner;

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a MessageDialog; any other type throws ClassCastException.
        MessageDialog dialog = (MessageDialog) p1;
        // The message is built by TextHelper.pickText from the dialog and two string resources.
        MessageDialog.Companion.setMessageDefault(dialog, TextHelper.pickText(dialog,
            R.string.morning_mode_no_notifications, R.string.please_enable_notifications), false, false, 6);
        // The button's click handler gets the same DataStore this action was built with, so
        // settings changes act on that owner.
        MessageDialog.Companion.addEditTextDefault(dialog, dialog.getText(R.string.button_change_settings),
            null, false, false, false, new ChangeSettingsClickHandler(owner, null), 30);
        dialog.setCustomView(null);
        return Unit.INSTANCE;
    }

    /**
     * super(1) sets the lambda's arity to one, matching invoke's single argument.
     */
    public MorningModeNotificationAction(DataStore owner) { super(1); this.owner = owner; }
}
