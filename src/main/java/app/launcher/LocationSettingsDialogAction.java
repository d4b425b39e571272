/*
 * Builds the "turn on location" dialog through a shared, stateless lambda instance. It sets the
 * title and message, adds a "change settings" button that runs LaunchLocationSettingsAction, and
 * shows the dialog.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class LocationSettingsDialogAction extends Lambda implements Transformer {
    public static final LocationSettingsDialogAction INSTANCE = new LocationSettingsDialogAction();

    public LocationSettingsDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        DialogActions dialogActions = (DialogActions)arg;
        // TextHelper.resolveText takes the title and message resources and returns the message
        // text, which becomes the dialog message.
        DialogActions.DialogDefaultsKt.setMessageDefault(dialogActions, TextHelper.resolveText(dialogActions, R.string.turn_on_location_title, R.string.turn_on_location_message), false, false, 6);
        DialogActions.DialogDefaultsKt.addEditTextDefault(dialogActions, dialogActions.getText(R.string.button_change_settings), null, false, false, false, new LaunchLocationSettingsAction(null), 30);
        dialogActions.show(null);
        return Unit.INSTANCE;
    }
}
