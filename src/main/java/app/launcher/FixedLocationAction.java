/*
 * Fills in the weather location dialog for a fixed place when it is invoked with the dialog's
 * action builder. It sets the title and tag and shows the place's first address line or its
 * display name. It adds an edit-text entry labelled with the okay string, whose task saves the
 * fixed location through the controller. It also attaches a listener that gets the activity only
 * through a weak reference.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.location.Address;

import java.lang.ref.WeakReference;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class FixedLocationAction extends Lambda implements Transformer {
    public final LocationInfo place;
    public final WeatherSettingsController controller;
    public final WeakReference<dralalio.launcher.ui.BaseLauncherActivity> dialogRef;

    public FixedLocationAction(LocationInfo place, WeatherSettingsController controller, WeakReference<dralalio.launcher.ui.BaseLauncherActivity> dialogRef) {
        super(1);
        this.place = place;
        this.controller = controller;
        this.dialogRef = dialogRef;
    }

    @Override // app.launcher.Transformer
    public final Object invoke(Object obj) {
        DialogActions dialogActions = (DialogActions) obj;
        dialogActions.setTitle(dialogActions.getText(R.string.weather_location_fixed));
        dialogActions.setTag("WEATHER_LOCATION");
        LocationInfo place = this.place;
        Address address = place.address;
        String addressLine;
        // Falls back to the display name when the place has no address or the address has no first
        // line.
        if (address == null || (addressLine = address.getAddressLine(0)) == null) {
            addressLine = place.getDisplayName();
        }
        DialogActions.DialogDefaultsKt.setMessageDefault(dialogActions, addressLine, false, false, 6);
        WeatherSettingsController weatherSettingsController = this.controller;
        DialogActions.DialogDefaultsKt.addEditTextDefault(dialogActions, dialogActions.getText(R.string.button_okay), null, false, true, false, new SaveFixedLocationTask(weatherSettingsController, place, null), 22);
        // The weak reference is passed on, so the listener does not hold the activity strongly.
        dialogActions.setListener(new LocationDialogCallback(weatherSettingsController, this.dialogRef, null));
        return Unit.INSTANCE;
    }
}
